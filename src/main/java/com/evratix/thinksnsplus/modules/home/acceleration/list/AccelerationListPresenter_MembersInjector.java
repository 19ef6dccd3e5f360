/*
 * Fills the injectable fields of an AccelerationListPresenter after it has been constructed,
 * taking each value from one of seven providers kept in final fields. injectMembers first hands
 * the instance to BasePresenter_MembersInjector for the application context and listener setup. It
 * then calls PresenterInjector for the shared repository and data-source fields, and finally sets
 * the presenter's own repository field. The constructor and the static create method take the
 * providers in the same fixed order, and the component passes them in that order.
 */
package com.evratix.thinksnsplus.modules.home.acceleration.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AccelerationTimerRepository;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccelerationListPresenter_MembersInjector
    implements MembersInjector<AccelerationListPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalDataSource2> localDataSource2Provider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * The field is named for a list repository but supplies the presenter's repository field.
   */
  private final Provider<AccelerationTimerRepository> listRepositoryProvider;

  public AccelerationListPresenter_MembersInjector(
      Provider<Application> applicationProvider, 
      Provider<AppRepository> repositoryProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<LocalDataSource2> localDataSource2Provider, 
      Provider<UserDataSource> userDataSourceProvider, 
      Provider<UserInfoRepository> userInfoRepositoryProvider, 
      Provider<AccelerationTimerRepository> listRepositoryProvider) {  
    // Checked only when assertions are enabled; with assertions off, a null provider fails later,
    // when injectMembers calls get() on it.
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
    assert listRepositoryProvider != null;
    this.listRepositoryProvider = listRepositoryProvider;
  }

  public static MembersInjector<AccelerationListPresenter>
      create(
          Provider<Application> applicationProvider, 
          Provider<AppRepository> repositoryProvider, 
          Provider<UserRepository> userRepositoryProvider, 
          Provider<LocalDataSource2> localDataSource2Provider, 
          Provider<UserDataSource> userDataSourceProvider, 
          Provider<UserInfoRepository> userInfoRepositoryProvider, 
          Provider<AccelerationTimerRepository> listRepositoryProvider) {  
    return new AccelerationListPresenter_MembersInjector(
        applicationProvider, repositoryProvider, userRepositoryProvider, localDataSource2Provider, userDataSourceProvider, userInfoRepositoryProvider, listRepositoryProvider);
  }

  @Override
  public void injectMembers(AccelerationListPresenter instance) {  
    // A null instance fails here with a clear message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-presenter fields are set before the repository fields, so the application context
    // is already in place when the later injections run.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    // injectSetupListeners takes only the instance and no provider; the AppRepository injection
    // that follows shares this line.
    BasePresenter_MembersInjector.injectSetupListeners(instance);    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSource2Provider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // Each get() is a fresh request to the provider; whether it yields a new or a shared
    // repository depends on the provider passed in.
    instance.repository = listRepositoryProvider.get();
  }

  /**
   * Sets only the repository field and leaves the base-presenter fields alone; injectMembers does
   * not call it but repeats the same assignment.
   */
  public static void injectRepository(
      AccelerationListPresenter instance, Provider<AccelerationTimerRepository> listRepositoryProvider) {
    instance.repository = listRepositoryProvider.get();
  }
}
