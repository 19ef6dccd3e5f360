/*
 * Performs the same seven field injections as the list presenter's injector, but for any
 * DynamicPresenterBase parameterised by a view type V and a presenter type P. This lets subclasses
 * with different contract types share it. The type parameters only flow through create and
 * injectMembers, and the stored Providers do not depend on them.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import android.app.Application;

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
 * V is bound to a View of P, so a mismatched pair of type arguments fails to compile.
 */
public final class DynamicPresenterBase_MembersInjector<V extends DynamicContract.View<P>, P extends DynamicContract.Presenter>
        implements MembersInjector<DynamicPresenterBase<V, P>> {
  /**
   * One Provider per injected dependency. These are only read inside injectMembers.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserRepository> firstRepositoryProvider;

  private final Provider<LocalDataSource2> firstDataSourceProvider;

  private final Provider<UserDataSource> secondDataSourceProvider;

  private final Provider<UserInfoRepository> secondRepositoryProvider;

  public DynamicPresenterBase_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> firstRepositoryProvider,
      Provider<LocalDataSource2> firstDataSourceProvider,
      Provider<UserDataSource> secondDataSourceProvider,
      Provider<UserInfoRepository> secondRepositoryProvider) {
    // Asserts only check when Java assertions are enabled. With them off, null Providers are
    // stored and fail later inside a helper.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert firstRepositoryProvider != null;
    this.firstRepositoryProvider = firstRepositoryProvider;
    assert firstDataSourceProvider != null;
    this.firstDataSourceProvider = firstDataSourceProvider;
    assert secondDataSourceProvider != null;
    this.secondDataSourceProvider = secondDataSourceProvider;
    assert secondRepositoryProvider != null;
    this.secondRepositoryProvider = secondRepositoryProvider;
  }

  /**
   * Generic static factory whose V and P are inferred from the assignment target. Assigning to a
   * MembersInjector of DynamicPresenterBase<DynamicContract.View<DynamicContract.Presenter>,
   * DynamicContract.Presenter> fixes both.
   */
  public static <V extends DynamicContract.View<P>, P extends DynamicContract.Presenter> MembersInjector<DynamicPresenterBase<V, P>> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> firstRepositoryProvider,
      Provider<LocalDataSource2> firstDataSourceProvider,
      Provider<UserDataSource> secondDataSourceProvider,
      Provider<UserInfoRepository> secondRepositoryProvider) {
    return new DynamicPresenterBase_MembersInjector<V, P>(
        applicationProvider,
        repositoryProvider,
        firstRepositoryProvider,
        firstDataSourceProvider,
        secondDataSourceProvider,
        secondRepositoryProvider);
  }

  @Override
  public void injectMembers(DynamicPresenterBase<V, P> instance) {
    // Rejects a null instance with a message before any helper is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context and listener setup run first, then five PresenterInjector calls. Each receives
    // the Provider itself, so get is called inside the helper.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, firstRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, firstDataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, secondDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, secondRepositoryProvider);
  }
}
