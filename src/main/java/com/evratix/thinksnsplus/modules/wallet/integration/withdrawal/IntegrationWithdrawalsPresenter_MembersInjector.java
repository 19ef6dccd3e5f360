/*
 * Fills a constructed IntegrationWithdrawalsPresenter with its context and data sources. The
 * constructor stores seven providers, and injectMembers forwards to injectPresenter, which rejects
 * null. It then sets the base presenter fields, the shared presenter repositories through
 * PresenterInjector, and finally feeRepository directly. feeRepository is resolved here with
 * get(), while the other providers are handed to helper injectors.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationWithdrawalsPresenter_MembersInjector
    implements MembersInjector<IntegrationWithdrawalsPresenter> {
  @Override
  public void injectMembers(IntegrationWithdrawalsPresenter instance) {
    injectPresenter(instance);
  }

  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalDataSource2> localDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<FeeRepository> feeRepositoryProvider;

  /**
   * Argument order matches create and the component's call; the seven parameters have distinct
   * Provider types, so swapping two would not compile.
   */
  public IntegrationWithdrawalsPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<FeeRepository> feeRepositoryProvider) {
    // Each assert checks only when assertions are enabled; without them a null provider is stored
    // as is.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    assert feeRepositoryProvider != null;
    this.feeRepositoryProvider = feeRepositoryProvider;
  }

  public static MembersInjector<IntegrationWithdrawalsPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<FeeRepository> feeRepositoryProvider) {
    return new IntegrationWithdrawalsPresenter_MembersInjector(
        applicationProvider,
        appRepositoryProvider,
        userRepositoryProvider,
        localDataSourceProvider,
        userDataSourceProvider,
        userInfoRepositoryProvider,
        feeRepositoryProvider);
  }

  /**
   * Rejects a null presenter before any provider is used.
   */
  public void injectPresenter(IntegrationWithdrawalsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is injected first, then injectSetupListeners runs; the repository fields below
    // are assigned only after it returns.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These five go through PresenterInjector, which receives the provider itself and not a
    // resolved value.
    PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // feeRepository is set directly as a field of the presenter, calling get() once per injection,
    // so the FeeRepository is whatever feeRepositoryProvider yields at injection time.
    instance.feeRepository = feeRepositoryProvider.get();
  }
}
