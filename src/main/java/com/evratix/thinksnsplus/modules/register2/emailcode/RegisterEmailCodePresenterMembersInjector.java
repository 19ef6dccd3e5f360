/*
 * Fills the fields of a RegisterEmailCodePresenter after construction. It holds nine providers,
 * set through its constructor in a fixed positional order, and on each injectMembers call it takes
 * one value from every provider. It first delegates the base-presenter and shared-presenter fields
 * to BasePresenter_MembersInjector and PresenterInjector, then assigns the presenter's own three
 * fields directly. The static inject methods each set a single one of those three fields from a
 * given provider.
 */
package com.evratix.thinksnsplus.modules.register2.emailcode;

import android.app.Application;

import com.renvenix.data.api2.RemoteRepository;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterEmailCodePresenterMembersInjector
    implements MembersInjector<RegisterEmailCodePresenter> {
  /**
   * Field names here do not match the types they hold (dataSourceProvider supplies a
   * UserRepository, userBeanProvider a LocalDataSource2), so follow the declared type.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserRepository> dataSourceProvider;

  private final Provider<LocalDataSource2> userBeanProvider;

  private final Provider<UserDataSource> userInfoCacheProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<UserRepository2> authRepositoryProvider;

  private final Provider<AccountRepository> verifyCodeRepositoryProvider;

  private final Provider<RemoteRepository> statisticsProvider;

  /**
   * The parameter order must match the order used by the component's create call; the asserts
   * check for null only when assertions are enabled.
   */
  public RegisterEmailCodePresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> dataSourceProvider,
      Provider<LocalDataSource2> userBeanProvider,
      Provider<UserDataSource> userInfoCacheProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<UserRepository2> authRepositoryProvider,
      Provider<AccountRepository> verifyCodeRepositoryProvider,
      Provider<RemoteRepository> statisticsProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert userBeanProvider != null;
    this.userBeanProvider = userBeanProvider;
    assert userInfoCacheProvider != null;
    this.userInfoCacheProvider = userInfoCacheProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
    assert verifyCodeRepositoryProvider != null;
    this.verifyCodeRepositoryProvider = verifyCodeRepositoryProvider;
    assert statisticsProvider != null;
    this.statisticsProvider = statisticsProvider;
  }

  public static MembersInjector<RegisterEmailCodePresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> dataSourceProvider,
      Provider<LocalDataSource2> userBeanProvider,
      Provider<UserDataSource> userInfoCacheProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<UserRepository2> authRepositoryProvider,
      Provider<AccountRepository> verifyCodeRepositoryProvider,
      Provider<RemoteRepository> statisticsProvider) {
    return new RegisterEmailCodePresenterMembersInjector(
        applicationProvider,
        repositoryProvider,
        dataSourceProvider,
        userBeanProvider,
        userInfoCacheProvider,
        userInfoRepositoryProvider,
        authRepositoryProvider,
        verifyCodeRepositoryProvider,
        statisticsProvider);
  }

  @Override
  public void injectMembers(RegisterEmailCodePresenter instance) {
    // Rejects a null presenter before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Application is injected first, then the setup hook runs, then the shared repositories
    // are set; the presenter's own fields are set last.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, dataSourceProvider);
    PresenterInjector.injectLocalDataSource2(instance, userBeanProvider);
    PresenterInjector.injectUserDataSource(instance, userInfoCacheProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // Each of these get calls runs on every injection, so a new presenter receives whatever the
    // providers return at that time.
    instance.authRepository = authRepositoryProvider.get();
    instance.verifyCodeRepository = verifyCodeRepositoryProvider.get();
    instance.statisticsHelper = statisticsProvider.get();
  }

  /**
   * Sets only authRepository, leaving the presenter's other fields untouched.
   */
  public static void injectAuthRepository(
      RegisterEmailCodePresenter instance, Provider<UserRepository2> authRepositoryProvider) {
    instance.authRepository = authRepositoryProvider.get();
  }

  public static void injectVerifyCodeRepository(
      RegisterEmailCodePresenter instance,
      Provider<AccountRepository> verifyCodeRepositoryProvider) {
    instance.verifyCodeRepository = verifyCodeRepositoryProvider.get();
  }

  public static void injectStatistics(
      RegisterEmailCodePresenter instance, Provider<RemoteRepository> statisticsProvider) {
    instance.statisticsHelper = statisticsProvider.get();
  }
}
