/*
 * Completes a constructed DiagnoseReportPresenter by filling the fields it inherits and its own
 * repository field. injectMembers first sets the context from the Application provider and runs
 * the setup-listeners step through BasePresenter_MembersInjector. It then passes the
 * AppRepository, UserRepository, LocalDataSource2, UserDataSource and UserInfoRepository providers
 * to the PresenterInjector helpers, and finally sets repository from the BaseDynamicRepository
 * provider. The seven providers are fixed at construction; their non-null assertions only take
 * effect when Java assertions are enabled.
 */
package com.evratix.thinksnsplus.modules.home.diagnose.report;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnoseReportPresenter_MembersInjector implements MembersInjector<DiagnoseReportPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> dynamicRepositoryProvider;

  /**
   * Supplies the UserRepository handed to PresenterInjector.injectUserRepository.
   */
  private final Provider<UserRepository> userInfoProvider;

  private final Provider<LocalDataSource2> dataSourceProvider;

  /**
   * Supplies the UserDataSource handed to PresenterInjector.injectUserDataSource.
   */
  private final Provider<UserDataSource> deviceDataProvider;

  /**
   * Supplies the UserInfoRepository handed to PresenterInjector.injectUserInfoRepository.
   */
  private final Provider<UserInfoRepository> reportRepositoryProvider;

  /**
   * Its value goes into the presenter's own repository field, the one every report request uses.
   */
  private final Provider<BaseDynamicRepository> baseRepositoryProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers runs.
   */
  public DiagnoseReportPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<AppRepository> dynamicRepositoryProvider, Provider<UserRepository> userInfoProvider, Provider<LocalDataSource2> dataSourceProvider, Provider<UserDataSource> deviceDataProvider, Provider<UserInfoRepository> reportRepositoryProvider, Provider<BaseDynamicRepository> baseRepositoryProvider) {  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dynamicRepositoryProvider != null;
    this.dynamicRepositoryProvider = dynamicRepositoryProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert deviceDataProvider != null;
    this.deviceDataProvider = deviceDataProvider;
    assert reportRepositoryProvider != null;
    this.reportRepositoryProvider = reportRepositoryProvider;
    assert baseRepositoryProvider != null;
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  public static MembersInjector<DiagnoseReportPresenter> create(Provider<Application> applicationProvider, Provider<AppRepository> dynamicRepositoryProvider, Provider<UserRepository> userInfoProvider, Provider<LocalDataSource2> dataSourceProvider, Provider<UserDataSource> deviceDataProvider, Provider<UserInfoRepository> reportRepositoryProvider, Provider<BaseDynamicRepository> baseRepositoryProvider) {
      return new DiagnoseReportPresenter_MembersInjector(applicationProvider, dynamicRepositoryProvider, userInfoProvider, dataSourceProvider, deviceDataProvider, reportRepositoryProvider, baseRepositoryProvider);
  }

  @Override
  public void injectMembers(DiagnoseReportPresenter instance) {
    // A null presenter fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, in this order, before the presenter's own field.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, dynamicRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userInfoProvider);
    PresenterInjector.injectLocalDataSource2(instance, dataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, deviceDataProvider);
    PresenterInjector.injectUserInfoRepository(instance, reportRepositoryProvider);
    // Calls get on every injection, so each presenter receives whatever this provider returns at
    // that moment.
    instance.repository = baseRepositoryProvider.get();
  }

  /**
   * Sets only the repository field, leaving the context and the other inherited fields untouched;
   * injectMembers does not call it.
   */
  public static void injectRepository(DiagnoseReportPresenter instance, Provider<BaseDynamicRepository> baseRepositoryProvider) {
          instance.repository = baseRepositoryProvider.get();
  }
}
