/*
 * Sets the field dependencies of an AccountBindPresenter from five providers. injectPresenter
 * first has the base presenter injector set the context from the application provider and run its
 * listener setup. It then fills the repository and local data fields from the other four
 * providers. The static inject methods each set one field from a provider passed in, without
 * needing an injector instance.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.repository.AccountRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBindPresenter_MembersInjector implements MembersInjector<AccountBindPresenter> {
  /**
   * Handed unchanged to the base presenter injector, so the application is fetched there, not in
   * this class.
   */
  private final Provider<Application> appProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  public AccountBindPresenter_MembersInjector(
      Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    // Each of these null checks runs only when the JVM has assertions enabled; without them a null
    // provider is stored and fails on the first injection call.
    assert appProvider != null;
    this.appProvider = appProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  public static MembersInjector<AccountBindPresenter> create(
      Provider<Application> appProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<LocalDataSource> localDataSourceProvider) {
    return new AccountBindPresenter_MembersInjector(
        appProvider,
        accountRepositoryProvider,
        userInfoRepositoryProvider,
        authRepositoryProvider,
        localDataSourceProvider);
  }

  @Override
  public void injectMembers(AccountBindPresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(AccountBindPresenter instance) {
    // Throws before any provider is touched, so a null target never causes a provider lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before this class's own fields, and the context is set before
    // injectSetupListeners is called on the instance.
    BasePresenter_MembersInjector.injectMContext(instance, appProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // get is called again on every injection, so whether two presenters share a repository depends
    // on each provider's scope, not on this class.
    instance.accountRepository = accountRepositoryProvider.get();
    instance.userInfoRepository = userInfoRepositoryProvider.get();
    instance.authRepository = authRepositoryProvider.get();
    instance.localDataSource = localDataSourceProvider.get();
  }

  /**
   * Uses the provider passed in, not this injector's field, and has no null check: a null instance
   * throws NullPointerException only after the provider's get has already run.
   */
  public static void injectAccountRepository(AccountBindPresenter instance,
      Provider<AccountRepository> accountRepositoryProvider) {
    instance.accountRepository = accountRepositoryProvider.get();
  }

  public static void injectUserInfoRepository(AccountBindPresenter instance,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    instance.userInfoRepository = userInfoRepositoryProvider.get();
  }

  public static void injectAuthRepository(AccountBindPresenter instance,
      Provider<AuthRepository> authRepositoryProvider) {
    instance.authRepository = authRepositoryProvider.get();
  }

  public static void injectLocalDataSource(AccountBindPresenter instance,
      Provider<LocalDataSource> localDataSourceProvider) {
    instance.localDataSource = localDataSourceProvider.get();
  }
}
