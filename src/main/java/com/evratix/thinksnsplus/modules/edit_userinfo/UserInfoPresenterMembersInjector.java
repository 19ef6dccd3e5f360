/*
 * Sets the dependency fields of a UserInfoPresenter after its constructor has run, using nine
 * providers supplied by the component. injectMembers works in layers: first the base-presenter
 * context and listener setup, then the fields handled by PresenterInjector, then four fields
 * assigned directly on the presenter. Each static inject helper sets one of those four direct
 * fields from a single provider.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.cache.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoPresenterMembersInjector implements MembersInjector<UserInfoPresenter> {
  private final Provider<Application> applicationProvider;
  private final Provider<AppRepository> appRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LocalDataSource2> localDataSourceProvider;
  private final Provider<UserDataSource> userDataSourceProvider;
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;
  private final Provider<CoverRepository> coverRepositoryProvider;
  private final Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider;
  private final Provider<UserRepository2> userRepository2Provider;

  public UserInfoPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<CoverRepository> coverRepositoryProvider,
      Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider,
      Provider<UserRepository2> userRepository2Provider) {
    // Asserts only run when assertions are enabled; otherwise a null provider is stored and
    // surfaces only when injectMembers uses it.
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
    assert coverRepositoryProvider != null;
    this.coverRepositoryProvider = coverRepositoryProvider;
    assert currencyDataSourceModuleProvider != null;
    this.currencyDataSourceModuleProvider = currencyDataSourceModuleProvider;
    assert userRepository2Provider != null;
    this.userRepository2Provider = userRepository2Provider;
  }

  /**
   * Arguments are positional and must match the component's call, which passes the
   * LocalDataSource2 provider as localDataSourceProvider.
   */
  public static MembersInjector<UserInfoPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<CoverRepository> coverRepositoryProvider,
      Provider<CurrencyDataSourceModule> currencyDataSourceModuleProvider,
      Provider<UserRepository2> userRepository2Provider) {
    return new UserInfoPresenterMembersInjector(
        applicationProvider,
        appRepositoryProvider,
        userRepositoryProvider,
        localDataSourceProvider,
        userDataSourceProvider,
        userInfoRepositoryProvider,
        coverRepositoryProvider,
        currencyDataSourceModuleProvider,
        userRepository2Provider);
  }

  @Override
  public void injectMembers(UserInfoPresenter instance) {
    // A null presenter is rejected before any provider is touched, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application context is set first, ahead of the listener setup and every repository
    // field.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    // Takes no provider; it is called after the context is set and before any repository field is
    // filled.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // PresenterInjector handles these five, each paired with its matching provider.
    PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // These four are plain field writes on the presenter, each taking one get() result;
    // appRepository is written here from the same provider already handed to PresenterInjector
    // above.
    instance.coverRepository = coverRepositoryProvider.get();
    instance.appRepository = appRepositoryProvider.get();
    // userSettings receives the CurrencyDataSourceModule and taskManager receives the
    // UserRepository2, matching the component's currency-module and UserRepository2 providers.
    instance.userSettings = currencyDataSourceModuleProvider.get();
    instance.taskManager = userRepository2Provider.get();
  }

  /**
   * Sets only coverRepository, calling get() once; the instance must be non-null, since no check
   * is made here.
   */
  public static void injectRepository(
      UserInfoPresenter instance, Provider<CoverRepository> coverRepositoryProvider) {
    instance.coverRepository = coverRepositoryProvider.get();
  }

  /**
   * Sets only appRepository, from a single get().
   */
  public static void injectRepositoryManager(
      UserInfoPresenter instance, Provider<AppRepository> repositoryManagerProvider) {
    instance.appRepository = repositoryManagerProvider.get();
  }

  /**
   * Sets only userSettings, from a single get() on the currency-module provider.
   */
  public static void injectUserSettings(
      UserInfoPresenter instance,
      Provider<CurrencyDataSourceModule> userSettingsProvider) {
    instance.userSettings = userSettingsProvider.get();
  }

  /**
   * Sets only taskManager, from a single get() on the UserRepository2 provider.
   */
  public static void injectTaskManager(
      UserInfoPresenter instance, Provider<UserRepository2> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }
}
