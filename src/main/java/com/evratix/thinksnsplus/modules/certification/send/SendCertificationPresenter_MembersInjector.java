/*
 * Fills a SendCertificationPresenter's fields from eight providers. Application goes through
 * BasePresenter_MembersInjector, five repositories and sources go through PresenterInjector, and
 * mMineSourceProviderFactory and mUserRepository2 are assigned directly. injectMembers performs
 * these steps in a fixed order on every call. The two static methods at the end set one of the
 * presenter's own fields each.
 */
package com.evratix.thinksnsplus.modules.certification.send;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.MineSourceProviderFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCertificationPresenter_MembersInjector
    implements MembersInjector<SendCertificationPresenter> {
  /**
   * These two providers serve the presenter's own fields, which are assigned here rather than
   * through a shared injector.
   */
  private final Provider<MineSourceProviderFactory> firstProvider;

  private final Provider<UserRepository2> secondProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> sourceRepositoryProvider;

  private final Provider<UserRepository> tokenRepositoryProvider;

  private final Provider<LocalDataSource2> tokenProvider;

  private final Provider<UserDataSource> rxBusProvider;

  private final Provider<UserInfoRepository> cacheProvider;

  /**
   * Parameter order differs from the field order: the two presenter-specific providers come last,
   * matching create() and the component's call.
   */
  public SendCertificationPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> sourceRepositoryProvider,
      Provider<UserRepository> tokenRepositoryProvider,
      Provider<LocalDataSource2> tokenProvider,
      Provider<UserDataSource> rxBusProvider,
      Provider<UserInfoRepository> cacheProvider,
      Provider<MineSourceProviderFactory> firstProvider,
      Provider<UserRepository2> secondProvider) {
    // Each assert only runs when assertions are enabled; otherwise a null provider is stored as it
    // is.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert sourceRepositoryProvider != null;
    this.sourceRepositoryProvider = sourceRepositoryProvider;
    assert tokenRepositoryProvider != null;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert firstProvider != null;
    this.firstProvider = firstProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
  }

  public static MembersInjector<SendCertificationPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> sourceRepositoryProvider,
      Provider<UserRepository> tokenRepositoryProvider,
      Provider<LocalDataSource2> tokenProvider,
      Provider<UserDataSource> rxBusProvider,
      Provider<UserInfoRepository> cacheProvider,
      Provider<MineSourceProviderFactory> firstProvider,
      Provider<UserRepository2> secondProvider) {
    // Forwards the arguments in the same order, so callers of create() and of the constructor use
    // one parameter list.
    return new SendCertificationPresenter_MembersInjector(
        applicationProvider,
        sourceRepositoryProvider,
        tokenRepositoryProvider,
        tokenProvider,
        rxBusProvider,
        cacheProvider,
        firstProvider,
        secondProvider);
  }

  @Override
  public void injectMembers(SendCertificationPresenter instance) {
    // Rejects a null presenter before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    // setupListeners runs with only the instance, after mContext is set but before any repository
    // or source is injected, so anything it does can use the context and nothing injected later.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, sourceRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, tokenRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, tokenProvider);
    PresenterInjector.injectUserDataSource(instance, rxBusProvider);
    PresenterInjector.injectUserInfoRepository(instance, cacheProvider);
    // get() is called directly on each injection, and a null result is stored without any check.
    instance.mMineSourceProviderFactory = firstProvider.get();
    instance.mUserRepository2 = secondProvider.get();
  }

  /**
   * Sets only mMineSourceProviderFactory, with the same assignment injectMembers makes;
   * injectMembers does not call it.
   */
  public static void injectFirstProvided(
      SendCertificationPresenter instance, Provider<MineSourceProviderFactory> firstProvider) {
    instance.mMineSourceProviderFactory = firstProvider.get();
  }

  /**
   * Sets only mUserRepository2, with the same assignment injectMembers makes; injectMembers does
   * not call it.
   */
  public static void injectSecondProvided(
      SendCertificationPresenter instance, Provider<UserRepository2> secondProvider) {
    instance.mUserRepository2 = secondProvider.get();
  }
}
