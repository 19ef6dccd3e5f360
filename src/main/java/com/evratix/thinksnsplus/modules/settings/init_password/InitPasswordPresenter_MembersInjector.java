/*
 * Fills an InitPasswordPresenter's injectable state after construction. The injector stores seven
 * providers. In injectMembers it first sets the base presenter context and listeners, then the
 * fields declared through PresenterInjector, and finally the presenter's own userRepository and
 * authRepository fields. The constructor's parameter order, not the field names, decides which
 * provider fills which field.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitPasswordPresenter_MembersInjector implements MembersInjector<InitPasswordPresenter> {

  /**
   * Holds the UserRepository provider, which goes to PresenterInjector.injectUserRepository.
   */
  private final Provider<UserRepository> fileProvider;

  private final Provider<LocalDataSource2> cacheProvider;

  private final Provider<UserDataSource> userInfoProvider;

  private final Provider<UserInfoRepository> eventProvider;

  /**
   * Supplies the AuthRepository written into the presenter's userRepository field.
   */
  private final Provider<AuthRepository> userRepositoryProvider;

  /**
   * Supplies the AppRepository. It is used both by PresenterInjector.injectAppRepository and for
   * the presenter's authRepository field, so get() is called twice per injection.
   */
  private final Provider<AppRepository> authRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public InitPasswordPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> authRepositoryProvider,
      Provider<UserRepository> fileProvider,
      Provider<LocalDataSource2> cacheProvider,
      Provider<UserDataSource> userInfoProvider,
      Provider<UserInfoRepository> eventProvider,
      Provider<AuthRepository> userRepositoryProvider) {
    // These asserts run only when assertions are enabled. Without them a null provider is stored
    // and surfaces later as a NullPointerException when injectMembers calls it.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
    assert fileProvider != null;
    this.fileProvider = fileProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert userInfoProvider != null;
    this.userInfoProvider = userInfoProvider;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<InitPasswordPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> authRepositoryProvider,
      Provider<UserRepository> fileProvider,
      Provider<LocalDataSource2> cacheProvider,
      Provider<UserDataSource> userInfoProvider,
      Provider<UserInfoRepository> eventProvider,
      Provider<AuthRepository> userRepositoryProvider) {
    return new InitPasswordPresenter_MembersInjector(
        applicationProvider,
        authRepositoryProvider,
        fileProvider,
        cacheProvider,
        userInfoProvider,
        eventProvider,
        userRepositoryProvider);
  }

  @Override
  public void injectMembers(InitPasswordPresenter instance) {
    // A null presenter is rejected before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base presenter members are set first, then the PresenterInjector fields, then this class's
    // two fields; injectSetupListeners takes no provider.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, authRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, fileProvider);
    PresenterInjector.injectLocalDataSource2(instance, cacheProvider);
    PresenterInjector.injectUserDataSource(instance, userInfoProvider);
    PresenterInjector.injectUserInfoRepository(instance, eventProvider);
    // These two assignments do the same work as the static injectUserRepository and
    // injectAuthRepository helpers below.
    instance.userRepository = userRepositoryProvider.get();
    instance.authRepository = authRepositoryProvider.get();
  }

  /**
   * Sets only the userRepository field from the given provider and leaves every other field
   * untouched.
   */
  public static void injectUserRepository(
      InitPasswordPresenter instance, Provider<AuthRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Sets only the authRepository field, calling the provider's get() once.
   */
  public static void injectAuthRepository(
      InitPasswordPresenter instance, Provider<AppRepository> authRepositoryProvider) {
    instance.authRepository = authRepositoryProvider.get();
  }
}
