/*
 * Fills a MyOrderDetailMiniPresenter's fields from seven providers after construction. The
 * constructor stores each provider and create is its static entry. injectMembers casts and
 * forwards to injectPresenter, which sets the base presenter's context and listeners, then the
 * five shared repository and data source fields through PresenterInjector, and finally
 * dataManager. Each provider's get is called once per injection, so a provider that builds new
 * objects gives each presenter its own.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderDetailMiniPresenter_MembersInjector implements MembersInjector {
  private final Provider<Application> applicationProvider;
  private final Provider<AppRepository> repositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LocalDataSource2> localDataSource2Provider;
  private final Provider<UserDataSource> userDataSourceProvider;
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;
  private final Provider<PayRepository> payRepositoryProvider;

  @Override
  public void injectMembers(Object instance) {
    injectPresenter((MyOrderDetailMiniPresenter) instance);
  }

  public MyOrderDetailMiniPresenter_MembersInjector(Provider<Application> applicationProvider, 
      Provider<AppRepository> repositoryProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<LocalDataSource2> localDataSource2Provider, 
      Provider<UserDataSource> userDataSourceProvider, 
      Provider<UserInfoRepository> userInfoRepositoryProvider, 
      Provider<PayRepository> payRepositoryProvider) {
    // Each assert rejects a null provider only when assertions are enabled; otherwise the null is
    // stored and fails at its first get during injection.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert localDataSource2Provider != null;
    this.localDataSource2Provider = localDataSource2Provider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    assert payRepositoryProvider != null;
    this.payRepositoryProvider = payRepositoryProvider;
  }

  public static MembersInjector<MyOrderDetailMiniPresenter> create(
      Provider<Application> applicationProvider, 
      Provider<AppRepository> repositoryProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<LocalDataSource2> localDataSource2Provider, 
      Provider<UserDataSource> userDataSourceProvider, 
      Provider<UserInfoRepository> userInfoRepositoryProvider, 
      Provider<PayRepository> payRepositoryProvider) {
    return new MyOrderDetailMiniPresenter_MembersInjector(
        applicationProvider, 
        repositoryProvider, 
        userRepositoryProvider, 
        localDataSource2Provider, 
        userDataSourceProvider, 
        userInfoRepositoryProvider, 
        payRepositoryProvider);
  }

  public void injectPresenter(MyOrderDetailMiniPresenter instance) {
    // A null instance is stopped here with a fixed message before any base injector call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter fields go first. injectSetupListeners is then called with the instance
    // alone, after the context has been set.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSource2Provider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // Assigned directly because dataManager is package-visible and this class shares its package;
    // every request method of the presenter uses this field.
    instance.dataManager = payRepositoryProvider.get();
  }

  /**
   * Sets only dataManager and leaves every other field as it is; a null instance throws
   * NullPointerException at the assignment.
   */
  public static void injectDataManager(MyOrderDetailMiniPresenter instance, 
      Provider<PayRepository> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }
}
