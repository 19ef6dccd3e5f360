/*
 * Fills an IntegrationRechargePresenter's fields after construction from eight providers passed in
 * by the component. The context and base setup step come from BasePresenter_MembersInjector, five
 * repositories and data sources go through PresenterInjector, and the fee and second user
 * repositories are assigned directly. Each injectMembers call runs get() on every provider, so a
 * presenter receives whatever the providers return at that moment.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationRechargePresenter_MembersInjector implements MembersInjector<IntegrationRechargePresenter> {
  private final Provider<Application> mContextProvider;
  private final Provider<AppRepository> mAppRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LocalDataSource2> localDataSource2Provider;
  private final Provider<UserDataSource> userDataSourceProvider;
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;
  private final Provider<FeeRepository> feeRepositoryProvider;
  private final Provider<UserRepository2> userRepository2Provider;

  /**
   * The parameter order is the contract with DaggerIntegrationRechargeComponent, which passes
   * these eight providers by position.
   */
  public IntegrationRechargePresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AppRepository> mAppRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<FeeRepository> feeRepositoryProvider,
      Provider<UserRepository2> userRepository2Provider) {
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mAppRepositoryProvider != null;
    this.mAppRepositoryProvider = mAppRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert localDataSource2Provider != null;
    this.localDataSource2Provider = localDataSource2Provider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    assert feeRepositoryProvider != null;
    this.feeRepositoryProvider = feeRepositoryProvider;
    assert userRepository2Provider != null;
    this.userRepository2Provider = userRepository2Provider;
  }

  public static MembersInjector<IntegrationRechargePresenter> create(
      Provider<Application> mContextProvider,
      Provider<AppRepository> mAppRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<FeeRepository> feeRepositoryProvider,
      Provider<UserRepository2> userRepository2Provider) {
    return new IntegrationRechargePresenter_MembersInjector(
      mContextProvider,
      mAppRepositoryProvider,
      userRepositoryProvider,
      localDataSource2Provider,
      userDataSourceProvider,
      userInfoRepositoryProvider,
      feeRepositoryProvider,
      userRepository2Provider);
  }

  /**
   * The presenter must already be constructed with its view, as
   * IntegrationRechargePresenter_Factory does, before this runs.
   */
  @Override
  public void injectMembers(IntegrationRechargePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is injected first, so it is already in place when the base setup step on the
    // next line runs; that step takes no provider.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These five fields are set through PresenterInjector helpers, each given the presenter and
    // the matching provider.
    PresenterInjector.injectAppRepository(instance, mAppRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSource2Provider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // These two fields are assigned directly from this class, so they must stay visible within
    // this package. Making them private would break this injector.
    instance.mFeeRepository = feeRepositoryProvider.get();
    instance.mUserRepository2 = userRepository2Provider.get();
  }
}
