/*
 * Builds a new TopicDetailPresenter on every get call: it pulls each constructor argument from its
 * provider, constructs the presenter and then runs the members injector on it before returning it.
 * The order matters because fields such as mDynamicRepository are filled only by that injection
 * step, so the constructor runs while they are still null.
 */
package com.evratix.thinksnsplus.modules.topic.detail;

import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/** The factory of TopicDetailPresenter (the name DaggerTopicDetailComponent gives it). */
public final class TopicDetailPresenterModule_ProvideFactory implements Factory<TopicDetailPresenter> {
  /**
   * Run on each fresh presenter after its constructor returns.
   */
  private final MembersInjector<TopicDetailPresenter> membersInjector;
  /**
   * Each provider below is asked once per get call, so a presenter receives whatever instance its
   * provider hands out at that moment.
   */
  private final Provider<TopicDetailContract.View> viewProvider;
  private final Provider<ConfigLocalSource> dataRepositoryProvider;
  private final Provider<LocalDataSource> firstDataSourceProvider;
  private final Provider<CommentDataSource2> secondDataSourceProvider;
  private final Provider<LocalDownloadFactory> thirdDataSourceProvider;
  private final Provider<ChatDataSource> fourthDataSourceProvider;
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public TopicDetailPresenterModule_ProvideFactory(MembersInjector<TopicDetailPresenter> membersInjector,
      Provider<TopicDetailContract.View> viewProvider, Provider<ConfigLocalSource> dataRepositoryProvider,
      Provider<LocalDataSource> firstDataSourceProvider, Provider<CommentDataSource2> secondDataSourceProvider,
      Provider<LocalDownloadFactory> thirdDataSourceProvider, Provider<ChatDataSource> fourthDataSourceProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    // No null checks are made here; a null provider only fails when get calls it.
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.firstDataSourceProvider = firstDataSourceProvider;
    this.secondDataSourceProvider = secondDataSourceProvider;
    this.thirdDataSourceProvider = thirdDataSourceProvider;
    this.fourthDataSourceProvider = fourthDataSourceProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public TopicDetailPresenter get() {
    // Argument order follows the presenter constructor: view, config source, four local sources,
    // then the dynamic repository.
    return MembersInjectors.injectMembers(membersInjector, new TopicDetailPresenter(viewProvider.get(),
        dataRepositoryProvider.get(), firstDataSourceProvider.get(), secondDataSourceProvider.get(),
        thirdDataSourceProvider.get(), fourthDataSourceProvider.get(), baseDynamicRepositoryProvider.get()));
  }

  /**
   * Static shorthand for the constructor with the same arguments in the same order.
   */
  public static Factory<TopicDetailPresenter> create(MembersInjector<TopicDetailPresenter> membersInjector,
      Provider<TopicDetailContract.View> viewProvider, Provider<ConfigLocalSource> dataRepositoryProvider,
      Provider<LocalDataSource> firstDataSourceProvider, Provider<CommentDataSource2> secondDataSourceProvider,
      Provider<LocalDownloadFactory> thirdDataSourceProvider, Provider<ChatDataSource> fourthDataSourceProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new TopicDetailPresenterModule_ProvideFactory(membersInjector, viewProvider, dataRepositoryProvider,
        firstDataSourceProvider, secondDataSourceProvider, thirdDataSourceProvider, fourthDataSourceProvider,
        baseDynamicRepositoryProvider);
  }
}
