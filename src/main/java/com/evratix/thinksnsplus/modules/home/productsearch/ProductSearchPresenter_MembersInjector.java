/*
 * Dagger members injector that fills the injected fields of ProductSearchPresenter from seven
 * providers given once at construction or through create. injectMembers first fills the inherited
 * base presenter fields through BasePresenter_MembersInjector, then the repository fields through
 * PresenterInjector, and finally sets dataRepository itself. Values are taken from the providers
 * on each injectMembers call rather than when the injector is built.
 */
package com.evratix.thinksnsplus.modules.home.productsearch;

import android.app.Application;

import com.renvenix.data.api2.RemoteRepository;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers and keeps no per-instance state, so one injector can serve many presenters.
 */
public final class ProductSearchPresenter_MembersInjector implements MembersInjector<ProductSearchPresenter> {
  private final Provider<Application> contextProvider;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserRepository> commonRepositoryProvider;

  private final Provider<LocalDataSource2> localDataSourceProvider;

  private final Provider<UserDataSource> remoteDataSourceProvider;

  /**
   * Supplies the UserInfoRepository handed to PresenterInjector, not the dataRepository field.
   */
  private final Provider<UserInfoRepository> dataRepositoryProvider;

  /**
   * Supplies the RemoteRepository that ends up in the presenter's dataRepository field.
   */
  private final Provider<RemoteRepository> carIconRepositoryProvider;

  public ProductSearchPresenter_MembersInjector(
      Provider<Application> contextProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> commonRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> remoteDataSourceProvider,
      Provider<UserInfoRepository> dataRepositoryProvider,
      Provider<RemoteRepository> carIconRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when injectMembers calls it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert commonRepositoryProvider != null;
    this.commonRepositoryProvider = commonRepositoryProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
    assert carIconRepositoryProvider != null;
    this.carIconRepositoryProvider = carIconRepositoryProvider;
  }

  /**
   * Static factory with the same arguments and effect as the constructor.
   */
  public static MembersInjector<ProductSearchPresenter> create(
      Provider<Application> contextProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> commonRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> remoteDataSourceProvider,
      Provider<UserInfoRepository> dataRepositoryProvider,
      Provider<RemoteRepository> carIconRepositoryProvider) {
    return new ProductSearchPresenter_MembersInjector(
        contextProvider,
        repositoryProvider,
        commonRepositoryProvider,
        localDataSourceProvider,
        remoteDataSourceProvider,
        dataRepositoryProvider,
        carIconRepositoryProvider);
  }

  @Override
  public void injectMembers(ProductSearchPresenter instance) {
    // Rejects a null target before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider);
    // Takes no provider; it is called right after the context is set and before the repositories.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, commonRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, remoteDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, dataRepositoryProvider);
    // get is called on every injection, so whether presenters share one RemoteRepository depends
    // on how that binding is scoped.
    instance.dataRepository = carIconRepositoryProvider.get();
  }

  /**
   * Sets only dataRepository from whatever provider is passed, leaving every other field
   * untouched.
   */
  public static void injectDataRepository(
      ProductSearchPresenter instance, Provider<RemoteRepository> dataRepositoryProvider) {
    instance.dataRepository = dataRepositoryProvider.get();
  }
}
