/*
 * Fills an already constructed TopicDetailPresenter's injected members from eight providers.
 * injectMembers first sets the base presenter's context and runs its listener-setup step, then
 * sets the repository and user stores through PresenterInjector, and last assigns the two public
 * fields mDynamicRepository and mSharePolicy directly. It works on an instance that already
 * exists, so the presenter's constructor never sees these members.
 */
package com.evratix.thinksnsplus.modules.topic.detail;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/** The members injector of TopicDetailPresenter (the name DaggerTopicDetailComponent gives it). */
public final class TopicDetailPresenterModule_ProvideRepositoryFactory implements MembersInjector<TopicDetailPresenter> {
  private final Provider<Application> applicationProvider;
  private final Provider<AppRepository> repositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LocalDataSource2> localDataSource2Provider;
  private final Provider<UserDataSource> userDataSourceProvider;
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;
  /**
   * The last two providers are read with get on every injectMembers call; the rest are handed on
   * to the base injectors.
   */
  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;
  private final Provider<SharePolicy> sharePolicyProvider;

  public TopicDetailPresenterModule_ProvideRepositoryFactory(Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider, Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<SharePolicy> sharePolicyProvider) {
    // Stores providers without null checks; a null one fails only when injectMembers reaches it.
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.localDataSource2Provider = localDataSource2Provider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    this.sharePolicyProvider = sharePolicyProvider;
  }

  /**
   * Static shorthand for the constructor, taking the eight providers in the same order.
   */
  public static MembersInjector<TopicDetailPresenter> create(Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider, Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<BaseDynamicRepository> dynamicRepositoryProvider,
      Provider<SharePolicy> sharePolicyProvider) {
    return new TopicDetailPresenterModule_ProvideRepositoryFactory(applicationProvider, repositoryProvider,
        userRepositoryProvider, localDataSource2Provider, userDataSourceProvider, userInfoRepositoryProvider,
        dynamicRepositoryProvider, sharePolicyProvider);
  }

  @Override
  public void injectMembers(TopicDetailPresenter instance) {
    // A null presenter is rejected before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context goes in first, ahead of the listener-setup step on the next line.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Repository and user stores go through the shared PresenterInjector helpers, one provider
    // each.
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSource2Provider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // These two fields belong to TopicDetailPresenter itself, so they are assigned here directly;
    // requestTopicDetail and handleTopicFollow need mDynamicRepository set.
    instance.mDynamicRepository = dynamicRepositoryProvider.get();
    instance.mSharePolicy = sharePolicyProvider.get();
  }
}
