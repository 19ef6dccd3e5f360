/*
 * Fills a LocationSearchPresenter's dependencies after construction from six providers that the
 * component hands in: Application, AppRepository, UserRepository, LocalDataSource2, UserDataSource
 * and UserInfoRepository. injectMembers forwards to injectMembers2, which rejects a null
 * presenter. injectMembers2 then delegates the base presenter steps to
 * BasePresenter_MembersInjector and each repository to PresenterInjector, and finally sets
 * userInfoRepository directly. injectPresenterField repeats only that last assignment.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.location.search;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationSearchPresenterMembersInjector implements MembersInjector<LocationSearchPresenter> {
  /**
   * Because this is true, every constructor guard below is inert, and null providers are stored
   * unchanged.
   */
  private static final boolean assertionsOff = true;
  private final Provider<Application> applicationProvider;
  private final Provider<AppRepository> appRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LocalDataSource2> localDataSourceProvider;
  private final Provider<UserDataSource> userDataSourceProvider;
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  @Override
  public void injectMembers(LocationSearchPresenter instance) {
    injectMembers2(instance);
  }

  /**
   * The parameter order is the contract with the component's create call. Several parameters are
   * repository providers, so mixing up two of them of the same type would still compile.
   */
  public LocationSearchPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    if (!assertionsOff && applicationProvider == null) {
      throw new AssertionError();
    }
    this.applicationProvider = applicationProvider;
    if (!assertionsOff && appRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.appRepositoryProvider = appRepositoryProvider;
    if (!assertionsOff && userRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.userRepositoryProvider = userRepositoryProvider;
    if (!assertionsOff && localDataSourceProvider == null) {
      throw new AssertionError();
    }
    this.localDataSourceProvider = localDataSourceProvider;
    if (!assertionsOff && userDataSourceProvider == null) {
      throw new AssertionError();
    }
    this.userDataSourceProvider = userDataSourceProvider;
    if (!assertionsOff && userInfoRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  public static MembersInjector<LocationSearchPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new LocationSearchPresenterMembersInjector(
        applicationProvider,
        appRepositoryProvider,
        userRepositoryProvider,
        localDataSourceProvider,
        userDataSourceProvider,
        userInfoRepositoryProvider);
  }

  /**
   * The order is base presenter first, then repositories, then the direct field write.
   */
  public void injectMembers2(LocationSearchPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is set and injectSetupListeners runs before any repository below is assigned, so
    // repository fields are still unset during that setup step.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each PresenterInjector call receives the provider itself rather than an instance, so
    // PresenterInjector decides when get() is called.
    PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // A separate get() here writes the field directly after PresenterInjector has been given the
    // same provider. The value left in userInfoRepository is therefore the one obtained on this
    // line.
    instance.userInfoRepository = userInfoRepositoryProvider.get();
  }

  /**
   * Performs only the userInfoRepository assignment from the given provider. Unlike injectMembers2
   * it does not check instance first, so a null instance fails at the field write with a
   * NullPointerException.
   */
  public static void injectPresenterField(
      LocationSearchPresenter instance, Provider<UserInfoRepository> reposityProvider) {
    instance.userInfoRepository = reposityProvider.get();
  }
}
