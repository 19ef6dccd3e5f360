/*
 * Builds a new TopicListPresenter on every get call: view, dynamic repository and topic store come
 * from their providers into the constructor, and the members injector then fills the base members
 * on that same instance before it is returned.
 */
package com.evratix.thinksnsplus.modules.topic.main;

import com.evratix.thinksnsplus.data.source.cache.TopicListDataSource;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopicListPresenterFactory_Factory implements Factory<TopicListPresenter> {
  /**
   * Runs after construction, so the base members are unset while the constructor runs.
   */
  private final MembersInjector<TopicListPresenter> membersInjector;
  private final Provider<TopicListContract.View> viewProvider;
  private final Provider<BaseDynamicRepository> repositoryProvider;
  private final Provider<TopicListDataSource> topicDaoProvider;

  public TopicListPresenterFactory_Factory(MembersInjector<TopicListPresenter> membersInjector,
      Provider<TopicListContract.View> viewProvider, Provider<BaseDynamicRepository> repositoryProvider,
      Provider<TopicListDataSource> topicDaoProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
    this.topicDaoProvider = topicDaoProvider;
  }

  @Override
  public TopicListPresenter get() {
    // Argument order must match the constructor: view, repository, then topic store.
    return MembersInjectors.injectMembers(membersInjector,
        new TopicListPresenter(viewProvider.get(), repositoryProvider.get(), topicDaoProvider.get()));
  }

  /**
   * Static shorthand for the constructor with the same four arguments in order.
   */
  public static Factory<TopicListPresenter> create(MembersInjector<TopicListPresenter> membersInjector,
      Provider<TopicListContract.View> viewProvider, Provider<BaseDynamicRepository> repositoryProvider,
      Provider<TopicListDataSource> topicDaoProvider) {
    return new TopicListPresenterFactory_Factory(membersInjector, viewProvider, repositoryProvider, topicDaoProvider);
  }
}
