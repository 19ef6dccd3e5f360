/*
 * Fills the injectable fields of an already constructed CreditCardPresenter from eight providers.
 * injectMembers first sets the base presenter state, which is the Application context and listener
 * setup, then five repository and data-source members through PresenterInjector, and last the
 * presenter's own payRepository and remoteRepository. Each provider is asked once per
 * injectMembers call, so whether instances are shared depends on the providers themselves. The two
 * static helpers at the end each set a single field and leave the rest alone.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.creditcard;

import android.app.Application;

import com.renvenix.data.api2.RemoteRepository;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardPresenter_MembersInjector
    implements MembersInjector<CreditCardPresenter> {
  private final Provider<Application> applicationProvider;

  /**
   * Provider names here do not follow their types: contextProvider yields AppRepository,
   * cacheProvider UserRepository, serviceProvider LocalDataSource2, userProvider UserDataSource
   * and imageProvider UserInfoRepository, and injectMembers routes each one by its type.
   */
  private final Provider<AppRepository> contextProvider;

  private final Provider<UserRepository> cacheProvider;

  private final Provider<LocalDataSource2> serviceProvider;

  private final Provider<UserDataSource> userProvider;

  private final Provider<UserInfoRepository> imageProvider;

  private final Provider<PayRepository> payRepositoryProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  public CreditCardPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> contextProvider,
      Provider<UserRepository> cacheProvider,
      Provider<LocalDataSource2> serviceProvider,
      Provider<UserDataSource> userProvider,
      Provider<UserInfoRepository> imageProvider,
      Provider<PayRepository> payRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is kept
    // and fails only when injectMembers calls get() on it.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert imageProvider != null;
    this.imageProvider = imageProvider;
    assert payRepositoryProvider != null;
    this.payRepositoryProvider = payRepositoryProvider;
    assert remoteRepositoryProvider != null;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  public static MembersInjector<CreditCardPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> contextProvider,
      Provider<UserRepository> cacheProvider,
      Provider<LocalDataSource2> serviceProvider,
      Provider<UserDataSource> userProvider,
      Provider<UserInfoRepository> imageProvider,
      Provider<PayRepository> payRepositoryProvider,
      Provider<RemoteRepository> remoteRepositoryProvider) {
    // DaggerCreditCardComponent passes its providers in exactly this parameter order.
    return new CreditCardPresenter_MembersInjector(
        applicationProvider,
        contextProvider,
        cacheProvider,
        serviceProvider,
        userProvider,
        imageProvider,
        payRepositoryProvider,
        remoteRepositoryProvider);
  }

  @Override
  public void injectMembers(CreditCardPresenter instance) {
    // Checked before any provider is asked, so a null instance triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets mContext, the Application the presenter later uses to read the no-network string;
    // base-class members go in before the presenter's own fields.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each of these calls reads its provider once, so running injectMembers a second time asks
    // every provider again.
    PresenterInjector.injectAppRepository(instance, contextProvider);
    PresenterInjector.injectUserRepository(instance, cacheProvider);
    PresenterInjector.injectLocalDataSource2(instance, serviceProvider);
    PresenterInjector.injectUserDataSource(instance, userProvider);
    PresenterInjector.injectUserInfoRepository(instance, imageProvider);
    // The presenter's own fields are set last, after every base-class member is in place.
    instance.payRepository = payRepositoryProvider.get();
    instance.remoteRepository = remoteRepositoryProvider.get();
  }

  /**
   * Sets only this one field, leaving the base-class members and remoteRepository as they are.
   */
  public static void injectPayRepository(
      CreditCardPresenter instance, Provider<PayRepository> payRepositoryProvider) {
    instance.payRepository = payRepositoryProvider.get();
  }

  public static void injectRemoteRepository(
      CreditCardPresenter instance, Provider<RemoteRepository> remoteRepositoryProvider) {
    instance.remoteRepository = remoteRepositoryProvider.get();
  }
}
