/*
 * Sets every injected field of a CertificationDetailPresenter from eight providers. The base
 * presenter fields go through BasePresenter_MembersInjector, the shared repositories and data
 * sources through PresenterInjector, and the presenter's own two fields, certificationLocalSource
 * and certificationRepository, are assigned directly. create or the constructor stores the
 * providers; injectMembers or injectPresenter then reads each of them once per presenter. The two
 * static helpers set one own field each without touching the rest.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.cache.MineSourceProviderFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificationDetailPresenter_MembersInjector
    implements MembersInjector {
  /**
   * Always true after class initialisation, so none of the constructor's null checks on providers
   * ever throws.
   */
  private static final boolean $assertionsOff;
  /**
   * Supplies the Application passed on as the presenter's mContext.
   */
  private final Provider<Application> applicationProvider;
  private final Provider<AppRepository> appRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LocalDataSource2> localDataSourceProvider;
  private final Provider<UserDataSource> userDataSourceProvider;
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;
  /**
   * Supplies certificationLocalSource, the cache where the presenter stores fetched certification
   * info.
   */
  private final Provider<MineSourceProviderFactory> localSourceProvider;
  /**
   * Supplies certificationRepository, the source getCertificationInfo fetches from.
   */
  private final Provider<UserRepository2> certificationRepositoryProvider;

  @Override public void injectMembers(Object instance) {
    // Any object that is not a CertificationDetailPresenter fails with a ClassCastException at
    // this cast.
    injectPresenter((CertificationDetailPresenter) instance);
  }

  static {
    $assertionsOff = true;
  }

  public CertificationDetailPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<MineSourceProviderFactory> localSourceProvider,
      Provider<UserRepository2> certificationRepositoryProvider) {
    // Each provider is only kept for later get() calls; none is called here, so nothing is built
    // until a presenter is injected.
    if (!$assertionsOff && applicationProvider == null) {
      throw new AssertionError();
    }
    this.applicationProvider = applicationProvider;
    if (!$assertionsOff && appRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.appRepositoryProvider = appRepositoryProvider;
    if (!$assertionsOff && userRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.userRepositoryProvider = userRepositoryProvider;
    if (!$assertionsOff && localDataSourceProvider == null) {
      throw new AssertionError();
    }
    this.localDataSourceProvider = localDataSourceProvider;
    if (!$assertionsOff && userDataSourceProvider == null) {
      throw new AssertionError();
    }
    this.userDataSourceProvider = userDataSourceProvider;
    if (!$assertionsOff && userInfoRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    if (!$assertionsOff && localSourceProvider == null) {
      throw new AssertionError();
    }
    this.localSourceProvider = localSourceProvider;
    if (!$assertionsOff && certificationRepositoryProvider == null) {
      throw new AssertionError();
    }
    this.certificationRepositoryProvider = certificationRepositoryProvider;
  }

  public static MembersInjector<CertificationDetailPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<MineSourceProviderFactory> localSourceProvider,
      Provider<UserRepository2> certificationRepositoryProvider) {
    return new CertificationDetailPresenter_MembersInjector(applicationProvider, appRepositoryProvider,
        userRepositoryProvider, localDataSourceProvider, userDataSourceProvider,
        userInfoRepositoryProvider, localSourceProvider,
        certificationRepositoryProvider);
  }

  public void injectPresenter(CertificationDetailPresenter instance) {
    // A null presenter fails here with a message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mContext is set before injectSetupListeners runs, and both come before any repository or
    // data source field is filled.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // The presenter's own fields are set directly, each from a fresh get() on its provider, after
    // all inherited fields.
    instance.certificationLocalSource = localSourceProvider.get();
    instance.certificationRepository = certificationRepositoryProvider.get();
  }

  /**
   * Sets only certificationLocalSource, despite the shorter name; it does not touch the inherited
   * fields or certificationRepository.
   */
  public static void injectLocalSource(
      CertificationDetailPresenter instance,
      Provider<MineSourceProviderFactory> localSourceProvider) {
    instance.certificationLocalSource = localSourceProvider.get();
  }

  /**
   * Sets only certificationRepository; injectPresenter does the same assignment inline rather than
   * calling this.
   */
  public static void injectRepository(
      CertificationDetailPresenter instance,
      Provider<UserRepository2> certificationRepositoryProvider) {
    instance.certificationRepository = certificationRepositoryProvider.get();
  }
}
