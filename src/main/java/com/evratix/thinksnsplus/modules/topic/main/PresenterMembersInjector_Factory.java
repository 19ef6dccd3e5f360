/*
 * Fills an already constructed TopicListPresenter's base members from six providers. injectMembers
 * sets the base presenter's context, runs its listener-setup step and then sets the app, user,
 * local and user-info stores through PresenterInjector. Nothing specific to TopicListPresenter is
 * set here, since its repository and topic store come through its constructor.
 */
package com.evratix.thinksnsplus.modules.topic.main;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Members injector of TopicListPresenter: the base presenter's context and stores. */
public final class PresenterMembersInjector_Factory implements MembersInjector<TopicListPresenter> {
  /**
   * Held for the lifetime of this injector and handed on at every injectMembers call.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<AppRepository> appRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LocalDataSource2> localDataSource2Provider;
  private final Provider<UserDataSource> userDataSourceProvider;
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Stores the six providers without null checks; a null one fails only once injectMembers uses
   * it.
   */
  public PresenterMembersInjector_Factory(Provider<Application> applicationProvider, Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.localDataSource2Provider = localDataSource2Provider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  /**
   * Static shorthand for the constructor with the same six providers in order.
   */
  public static MembersInjector<TopicListPresenter> create(Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider, Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new PresenterMembersInjector_Factory(applicationProvider, appRepositoryProvider, userRepositoryProvider,
        localDataSource2Provider, userDataSourceProvider, userInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(TopicListPresenter instance) {
    // A null presenter is rejected before anything is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is set first, ahead of the listener-setup step.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each store is set through the shared PresenterInjector helpers, one provider apiece, the
    // same steps as for TopicDetailPresenter.
    PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSource2Provider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
  }
}
