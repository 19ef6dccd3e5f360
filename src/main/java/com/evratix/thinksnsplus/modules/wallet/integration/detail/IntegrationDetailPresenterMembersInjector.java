/*
 * Fills an IntegrationDetailPresenter's fields after it has been constructed. It holds eight
 * providers, supplied in the order create lists them. injectMembers pushes their values into the
 * presenter in three stages: the base presenter's context and listener setup come first through
 * BasePresenter_MembersInjector, then the shared repository fields through PresenterInjector, and
 * finally the two fields this presenter declares itself are assigned directly.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationDetailPresenterMembersInjector
    implements MembersInjector<IntegrationDetailPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalDataSource2> localDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<FeeRepository> feeRepositoryProvider;

  private final Provider<UserRepository2> userRepository2Provider;

  /**
   * The asserts run only when assertions are enabled. Without them, a null provider is stored and
   * surfaces only later, when injectMembers uses it.
   */
  public IntegrationDetailPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<FeeRepository> feeRepositoryProvider,
      Provider<UserRepository2> userRepository2Provider) {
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
    assert userRepository2Provider != null;
    this.userRepository2Provider = userRepository2Provider;
  }

  /**
   * Every parameter has a distinct type, so swapping two arguments at a call site is caught at
   * compile time rather than wiring the wrong object.
   */
  public static MembersInjector<IntegrationDetailPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<FeeRepository> feeRepositoryProvider,
      Provider<UserRepository2> userRepository2Provider) {
    return new IntegrationDetailPresenterMembersInjector(
        applicationProvider,
        appRepositoryProvider,
        userRepositoryProvider,
        localDataSourceProvider,
        userDataSourceProvider,
        userInfoRepositoryProvider,
        feeRepositoryProvider,
        userRepository2Provider);
  }

  @Override
  public void injectMembers(IntegrationDetailPresenter instance) {
    // A null instance fails here, before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set before the subclass fields. injectSetupListeners takes no provider
    // and acts only on the instance.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These helpers receive the provider rather than its value, so each helper decides when get is
    // called.
    PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // Assigned directly, so these fields must be visible from this package. Each injectMembers
    // call performs exactly one get on each of these two providers.
    instance.feeRepository = feeRepositoryProvider.get();
    instance.userRepository2 = userRepository2Provider.get();
  }
}
