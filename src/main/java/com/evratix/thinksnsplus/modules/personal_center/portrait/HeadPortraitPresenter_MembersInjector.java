/*
 * Fills the injectable fields of a head-portrait presenter after it is built, pulling each
 * dependency from its own provider at injection time. The seven providers are fixed at
 * construction, and injectMembers applies them in a set order. The context and listener setup from
 * the base presenter injector come first, then five repository and data-source fields set through
 * PresenterInjector, and last the presenter's own userRepository field. Field names do not match
 * the types they carry; commonRepositoryProvider, for instance, supplies an AppRepository.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadPortraitPresenter_MembersInjector implements MembersInjector<HeadPortraitViewPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> commonRepositoryProvider;

  private final Provider<UserRepository> followRepositoryProvider;

  private final Provider<LocalDataSource2> localUserDataSourceProvider;

  private final Provider<UserDataSource> remoteUserDataSourceProvider;

  private final Provider<UserInfoRepository> messageRepositoryProvider;

  private final Provider<UserRepository2> userRepositoryProvider;

  public HeadPortraitPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> commonRepositoryProvider,
      Provider<UserRepository> followRepositoryProvider,
      Provider<LocalDataSource2> localUserDataSourceProvider,
      Provider<UserDataSource> remoteUserDataSourceProvider,
      Provider<UserInfoRepository> messageRepositoryProvider,
      Provider<UserRepository2> userRepositoryProvider) {  
    // The asserts run only when assertions are enabled, so otherwise a null provider is stored
    // as-is and fails only when injectMembers calls it.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert commonRepositoryProvider != null;
    this.commonRepositoryProvider = commonRepositoryProvider;
    assert followRepositoryProvider != null;
    this.followRepositoryProvider = followRepositoryProvider;
    assert localUserDataSourceProvider != null;
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    assert remoteUserDataSourceProvider != null;
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(HeadPortraitViewPresenter instance) {  
    // A null target fails at once with this message rather than inside one of the static helpers
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs before the PresenterInjector helpers and the subclass field,
    // following the class hierarchy from top to bottom.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, commonRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, followRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localUserDataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, remoteUserDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, messageRepositoryProvider);
    // get() is called once per injection, so whether presenters share one repository or each get a
    // fresh one depends on how that provider is scoped.
    instance.userRepository = userRepositoryProvider.get();
  }

  public static MembersInjector<HeadPortraitViewPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> commonRepositoryProvider,
      Provider<UserRepository> followRepositoryProvider,
      Provider<LocalDataSource2> localUserDataSourceProvider,
      Provider<UserDataSource> remoteUserDataSourceProvider,
      Provider<UserInfoRepository> messageRepositoryProvider,
      Provider<UserRepository2> userRepositoryProvider) {  
    return new HeadPortraitPresenter_MembersInjector(
        applicationProvider, 
        commonRepositoryProvider, 
        followRepositoryProvider, 
        localUserDataSourceProvider, 
        remoteUserDataSourceProvider, 
        messageRepositoryProvider, 
        userRepositoryProvider);
  }

  /**
   * Sets only the userRepository field from the given provider; it does not check instance for
   * null, so callers must pass a real presenter.
   */
  public static void injectUserRepository(
      HeadPortraitViewPresenter instance, Provider<UserRepository2> userRepositoryProvider) {  
    instance.userRepository = userRepositoryProvider.get();
  }
}
