/*
 * Fills a LoginPresenter's injected fields from ten providers. injectMembers first runs the base
 * presenter's context and listener setup, then calls the shared PresenterInjector helpers for the
 * common repositories and data sources. It then assigns the four login-specific fields directly by
 * calling get() on their providers. The static inject methods set each login-specific field on its
 * own, and create only forwards its arguments to the constructor.
 */
package com.evratix.thinksnsplus.modules.login;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.cache.AppRepositoryModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> baseRepositoryProvider;

  private final Provider<UserRepository> userInfoRepositoryProvider;

  private final Provider<LocalDataSource2> dataSourceProvider;

  private final Provider<UserDataSource> settingsRepositoryProvider;

  private final Provider<UserInfoRepository> authRepositoryProvider;

  private final Provider<UserRepository2> accountRepositoryProvider;

  private final Provider<AppRepositoryModule> serviceProvider;

  private final Provider<BaseCircleRepository> circleRepositoryProvider;

  private final Provider<AccountRepository> sessionProvider;

  /**
   * Each assert runs only with assertions enabled; without them a null provider is stored and
   * fails later with NullPointerException inside injectMembers.
   */
  public LoginPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> baseRepositoryProvider,
      Provider<UserRepository> userInfoRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> settingsRepositoryProvider,
      Provider<UserInfoRepository> authRepositoryProvider,
      Provider<UserRepository2> accountRepositoryProvider,
      Provider<AppRepositoryModule> serviceProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider,
      Provider<AccountRepository> sessionProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert baseRepositoryProvider != null;
    this.baseRepositoryProvider = baseRepositoryProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert settingsRepositoryProvider != null;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert circleRepositoryProvider != null;
    this.circleRepositoryProvider = circleRepositoryProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null presenter is rejected before any provider is touched, so no provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection comes first, so the context and listener setup are in place before the
    // repository fields are assigned.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // The shared repository and data-source fields go through PresenterInjector, which receives
    // the providers themselves rather than their values.
    PresenterInjector.injectAppRepository(instance, baseRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userInfoRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, dataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, settingsRepositoryProvider);
    PresenterInjector.injectUserInfoRepository(instance, authRepositoryProvider);
    // These four fields are assigned the provider values directly; each injectMembers call invokes
    // get() again on every one of them.
    instance.accountRepository = accountRepositoryProvider.get();
    instance.serviceProvider = serviceProvider.get();
    instance.circleRepository = circleRepositoryProvider.get();
    instance.session = sessionProvider.get();
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> baseRepositoryProvider,
      Provider<UserRepository> userInfoRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> settingsRepositoryProvider,
      Provider<UserInfoRepository> authRepositoryProvider,
      Provider<UserRepository2> accountRepositoryProvider,
      Provider<AppRepositoryModule> serviceProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider,
      Provider<AccountRepository> sessionProvider) {
    return new LoginPresenter_MembersInjector(
        applicationProvider,
        baseRepositoryProvider,
        userInfoRepositoryProvider,
        dataSourceProvider,
        settingsRepositoryProvider,
        authRepositoryProvider,
        accountRepositoryProvider,
        serviceProvider,
        circleRepositoryProvider,
        sessionProvider);
  }

  /**
   * Sets one field on its own without the null check injectMembers performs, so a null instance
   * throws NullPointerException here.
   */
  public static void injectAccountRepository(
      LoginPresenter instance, Provider<UserRepository2> accountRepositoryProvider) {
    instance.accountRepository = accountRepositoryProvider.get();
  }

  public static void injectServiceProvider(
      LoginPresenter instance, Provider<AppRepositoryModule> serviceProvider) {
    instance.serviceProvider = serviceProvider.get();
  }

  public static void injectCircleRepository(
      LoginPresenter instance, Provider<BaseCircleRepository> circleRepositoryProvider) {
    instance.circleRepository = circleRepositoryProvider.get();
  }

  public static void injectSession(
      LoginPresenter instance, Provider<AccountRepository> sessionProvider) {
    instance.session = sessionProvider.get();
  }
}
