/*
 * Fills the injectable fields of an already constructed MyOrderListMiniPresenter from seven
 * providers. create and the constructor only store the providers. injectMembers does the work each
 * time a presenter is injected, calling get on each provider at that point. It first sets the base
 * presenter's context and runs its listener setup, then sets the five shared repository and data
 * source fields through PresenterInjector, and finally sets orderService, which this presenter
 * uses for every order request. Field order matches the constructor and create parameter order,
 * which callers must follow because several parameters have similar Provider shapes.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.local.AlbumLocalSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderListMiniPresenterMembersInjector
        implements MembersInjector<MyOrderListMiniPresenter> {

  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AlbumLocalSource> localDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<PayRepository> payRepositoryProvider;


  /**
   * Each assert runs only with JVM assertions enabled. Without them, a null provider is stored and
   * fails later inside injectMembers.
   */
  public MyOrderListMiniPresenterMembersInjector(
          Provider<Application> applicationProvider,
          Provider<AppRepository> appRepositoryProvider,
          Provider<UserRepository> userRepositoryProvider,
          Provider<AlbumLocalSource> localDataSourceProvider,
          Provider<UserDataSource> userDataSourceProvider,
          Provider<UserInfoRepository> userInfoRepositoryProvider,
          Provider<PayRepository> payRepositoryProvider) {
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
    assert payRepositoryProvider != null;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  /**
   * Takes the same seven providers in the same order as the constructor and returns them wrapped
   * as a MembersInjector.
   */
  public static MembersInjector<MyOrderListMiniPresenter> create(
          Provider<Application> applicationProvider,
          Provider<AppRepository> appRepositoryProvider,
          Provider<UserRepository> userRepositoryProvider,
          Provider<AlbumLocalSource> localDataSourceProvider,
          Provider<UserDataSource> userDataSourceProvider,
          Provider<UserInfoRepository> userInfoRepositoryProvider,
          Provider<PayRepository> payRepositoryProvider) {
    return new MyOrderListMiniPresenterMembersInjector(
        applicationProvider,
        appRepositoryProvider,
        userRepositoryProvider,
        localDataSourceProvider,
        userDataSourceProvider,
        userInfoRepositoryProvider,
        payRepositoryProvider);
  }

  /**
   * A null instance fails fast with NullPointerException before any provider is asked for a value.
   */
  @Override
  public void injectMembers(MyOrderListMiniPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is set from applicationProvider before anything else. injectSetupListeners gets
    // no provider and works on the instance alone.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource(instance, localDataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // orderService is set last. Until this line runs, the presenter's null checks on orderService
    // skip its requests.
    injectOrderService(instance, payRepositoryProvider);
  }

  /**
   * Public and static, so orderService can be set on a presenter without running the full
   * injection.
   */
  public static void injectOrderService(
          MyOrderListMiniPresenter instance, Provider<PayRepository> payRepositoryProvider) {
    instance.orderService = payRepositoryProvider.get();
  }
}
