/*
 * Creates TopicDetailPresenter instances in two steps: constructor injection with the view from
 * viewProvider, then field injection through the given members injector. It caches nothing, so
 * caching is left to the DoubleCheck that wraps it in DaggerTopicDetailComponent.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.topic;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopicDetailPresenterFactory implements Factory<TopicDetailPresenter> {
  private final MembersInjector<TopicDetailPresenter> membersInjector;

  private final Provider<TopicDetailContract.View> viewProvider;

  public TopicDetailPresenterFactory(
      MembersInjector<TopicDetailPresenter> membersInjector,
      Provider<TopicDetailContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public TopicDetailPresenter get() {
    // The view is fetched before construction so the constructor receives it, while the injected
    // fields are still unset during the constructor.
    return MembersInjectors.injectMembers(
        membersInjector, new TopicDetailPresenter(viewProvider.get()));
  }

  public static Factory<TopicDetailPresenter> create(
      MembersInjector<TopicDetailPresenter> membersInjector,
      Provider<TopicDetailContract.View> viewProvider) {
    return new TopicDetailPresenterFactory(membersInjector, viewProvider);
  }
}
