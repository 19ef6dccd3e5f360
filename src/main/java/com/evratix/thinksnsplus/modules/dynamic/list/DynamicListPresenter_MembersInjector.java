/*
 * Fills the field-injected part of a DynamicListPresenter after it is built. The six Providers
 * stored at construction feed the application context, listener setup and five repository and
 * data-source fields through the BasePresenter_MembersInjector and PresenterInjector helpers.
 * DynamicListPresenter_Factory.get applies a MembersInjector of this type only after the
 * constructor returns, so none of these fields are set while the constructor runs.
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

public final class DynamicListPresenter_MembersInjector implements MembersInjector<DynamicListPresenter> {
  /**
   * One Provider per injected dependency. Within this class, get is called only inside
   * injectMembers, never at construction.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserRepository> firstRepositoryProvider;

  private final Provider<LocalDataSource2> firstDataSourceProvider;

  private final Provider<UserDataSource> secondDataSourceProvider;

  private final Provider<UserInfoRepository> secondRepositoryProvider;

  public DynamicListPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> firstRepositoryProvider,
      Provider<LocalDataSource2> firstDataSourceProvider,
      Provider<UserDataSource> secondDataSourceProvider,
      Provider<UserInfoRepository> secondRepositoryProvider) {
    // Asserts only check when Java assertions are enabled. Otherwise a null Provider is kept and
    // fails inside a helper during injection.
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
   * Returns a new injector on each call and keeps no reference to it.
   */
  public static MembersInjector<DynamicListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> firstRepositoryProvider,
      Provider<LocalDataSource2> firstDataSourceProvider,
      Provider<UserDataSource> secondDataSourceProvider,
      Provider<UserInfoRepository> secondRepositoryProvider) {
    return new DynamicListPresenter_MembersInjector(
        applicationProvider,
        repositoryProvider,
        firstRepositoryProvider,
        firstDataSourceProvider,
        secondDataSourceProvider,
        secondRepositoryProvider);
  }

  @Override
  public void injectMembers(DynamicListPresenter instance) {
    // Rejects a null presenter with a message before any helper touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These are the same seven helper calls, in the same order, that
    // DynamicPresenterBase_MembersInjector makes. The context and listener setup come before the
    // PresenterInjector calls.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // firstRepositoryProvider feeds UserRepository and secondRepositoryProvider feeds
    // UserInfoRepository. firstDataSourceProvider feeds LocalDataSource2 and
    // secondDataSourceProvider feeds UserDataSource.
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, firstRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, firstDataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, secondDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, secondRepositoryProvider);
  }
}
