/*
 * Dagger members injector that fills a SnListPresenter from eight providers. injectMembers first
 * sets the base presenter context and listeners, then five repository and data-source fields
 * through PresenterInjector. Finally it assigns dataSource and deviceRepository directly, and
 * every value comes from one provider get() per injection. The static create factory and the two
 * single-field helpers let a generated component build the injector or fill one field on its own.
 */
package com.renvenix.diagnose.activity.serialnumber;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.renvenix.data.api2.RemoteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnTpmsPresenterMembersInjector implements MembersInjector<SnListPresenter> {
  /**
   * Supplies the Application that injectMContext stores as the presenter's context.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalDataSource2> localDataSourceProvider;

  /**
   * Supplies the UserDataSource passed to injectUserDataSource.
   */
  private final Provider<UserDataSource> remoteDataSourceProvider;

  /**
   * Supplies the UserInfoRepository passed to injectUserInfoRepository.
   */
  private final Provider<UserInfoRepository> dataRepositoryProvider;

  /**
   * Supplies the PayRepository that becomes the presenter's dataSource field.
   */
  private final Provider<PayRepository> dataSourceProvider;

  /**
   * Supplies the RemoteRepository assigned to the presenter's deviceRepository field.
   */
  private final Provider<RemoteRepository> deviceServiceProvider;

  public SnTpmsPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> remoteDataSourceProvider,
      Provider<UserInfoRepository> dataRepositoryProvider,
      Provider<PayRepository> dataSourceProvider,
      Provider<RemoteRepository> deviceServiceProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at its first get().
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert deviceServiceProvider != null;
    this.deviceServiceProvider = deviceServiceProvider;
  }

  /**
   * Builds a new injector on each call, passing the providers through in constructor order.
   */
  public static MembersInjector<SnListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> remoteDataSourceProvider,
      Provider<UserInfoRepository> dataRepositoryProvider,
      Provider<PayRepository> dataSourceProvider,
      Provider<RemoteRepository> deviceServiceProvider) {
    return new SnTpmsPresenterMembersInjector(
        applicationProvider,
        repositoryProvider,
        userRepositoryProvider,
        localDataSourceProvider,
        remoteDataSourceProvider,
        dataRepositoryProvider,
        dataSourceProvider,
        deviceServiceProvider);
  }

  @Override
  public void injectMembers(SnListPresenter instance) {
    // A null instance is rejected before any provider is touched, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base presenter parts, including injectSetupListeners, go first, before the subclass
    // fields below are set.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, remoteDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, dataRepositoryProvider);
    // These two fields are written straight onto the instance, so they must stay accessible from
    // this package.
    instance.dataSource = dataSourceProvider.get();
    instance.deviceRepository = deviceServiceProvider.get();
  }

  /**
   * Sets only dataSource and leaves every other field as it was.
   */
  public static void injectDataSource(
      SnListPresenter instance, Provider<PayRepository> dataSourceProvider) {
    instance.dataSource = dataSourceProvider.get();
  }

  /**
   * Sets only deviceRepository, drawing one fresh value from the provider.
   */
  public static void injectDeviceService(
      SnListPresenter instance, Provider<RemoteRepository> deviceServiceProvider) {
    instance.deviceRepository = deviceServiceProvider.get();
  }
}
