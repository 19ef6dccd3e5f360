/*
 * Fills an InfoDetailsPresenter with thirteen dependencies after it is constructed. create and the
 * constructor store the providers in a fixed parameter order. injectMembers forwards to
 * injectPresenter, which rejects a null presenter, runs the two BasePresenter_MembersInjector
 * steps, hands five providers to PresenterInjector and then sets seven presenter fields from get()
 * results. Each public static inject method sets one of those fields from a provider the caller
 * passes, the same way injectPresenter does.
 */
package com.evratix.thinksnsplus.modules.information.infodetails;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.BusinessDataSource;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.ShareInfoSource;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.ChatRepository;
import com.evratix.thinksnsplus.data.source.repository.PermissionRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<InfoDetailsPresenter> {
  private static final boolean $assertionsOff;

  /**
   * This provider and those for userRepository, localDataSource, userDataSource and
   * userInfoRepository are passed on as Provider objects to PresenterInjector, not resolved in
   * this class.
   */
  private final Provider<AppRepository> appRepository;

  private final Provider<LocalDataSource2> localDataSource;

  private final Provider<UserDataSource> userDataSource;

  private final Provider<UserInfoRepository> userInfoRepository;

  /**
   * Passed as a Provider to BasePresenter_MembersInjector.injectMContext.
   */
  private final Provider<Application> application;

  /**
   * Fills the presenter's userRepository slot; the component supplies its UserRepository provider
   * here, stored there under the field name settingsRepository.
   */
  private final Provider<UserRepository> userRepository;

  /**
   * This and the six fields below are resolved with get() inside injectPresenter, once per
   * injected presenter.
   */
  private final Provider<SharePolicy> sharePolicy;

  private final Provider<BusinessDataSource> businessDataSource;

  private final Provider<UserRepository2> userRepository2;

  private final Provider<ShareInfoSource> shareInfoSource;

  private final Provider<ConfigLocalSource> configLocalSource;

  private final Provider<ChatRepository> chatRepository;

  private final Provider<PermissionRepository> permissionRepository;

  @Override
  public void injectMembers(InfoDetailsPresenter instance) {
    injectPresenter(instance);
  }

  static {
    $assertionsOff = true;
  }

  /**
   * The parameter order differs from the field declaration order above; callers of create must
   * follow this parameter list, as the component does.
   */
  public PresenterMembersInjector(
      Provider<Application> application,
      Provider<AppRepository> appRepository,
      Provider<UserRepository> userRepository,
      Provider<LocalDataSource2> localDataSource,
      Provider<UserDataSource> userDataSource,
      Provider<UserInfoRepository> userInfoRepository,
      Provider<SharePolicy> sharePolicy,
      Provider<BusinessDataSource> businessDataSource,
      Provider<UserRepository2> userRepository2,
      Provider<ShareInfoSource> shareInfoSource,
      Provider<ConfigLocalSource> configLocalSource,
      Provider<ChatRepository> chatRepository,
      Provider<PermissionRepository> permissionRepository) {
    // The static block fixes $assertionsOff at true, so none of these thirteen checks throws; a
    // null provider is stored, and for the seven fields set with get() the failure shows up as a
    // NullPointerException in injectPresenter.
    if (!$assertionsOff && application == null) {
      throw new AssertionError();
    }
    this.application = application;
    if (!$assertionsOff && appRepository == null) {
      throw new AssertionError();
    }
    this.appRepository = appRepository;
    if (!$assertionsOff && userRepository == null) {
      throw new AssertionError();
    }
    this.userRepository = userRepository;
    if (!$assertionsOff && localDataSource == null) {
      throw new AssertionError();
    }
    this.localDataSource = localDataSource;
    if (!$assertionsOff && userDataSource == null) {
      throw new AssertionError();
    }
    this.userDataSource = userDataSource;
    if (!$assertionsOff && userInfoRepository == null) {
      throw new AssertionError();
    }
    this.userInfoRepository = userInfoRepository;
    if (!$assertionsOff && sharePolicy == null) {
      throw new AssertionError();
    }
    this.sharePolicy = sharePolicy;
    if (!$assertionsOff && businessDataSource == null) {
      throw new AssertionError();
    }
    this.businessDataSource = businessDataSource;
    if (!$assertionsOff && userRepository2 == null) {
      throw new AssertionError();
    }
    this.userRepository2 = userRepository2;
    if (!$assertionsOff && shareInfoSource == null) {
      throw new AssertionError();
    }
    this.shareInfoSource = shareInfoSource;
    if (!$assertionsOff && configLocalSource == null) {
      throw new AssertionError();
    }
    this.configLocalSource = configLocalSource;
    if (!$assertionsOff && chatRepository == null) {
      throw new AssertionError();
    }
    this.chatRepository = chatRepository;
    if (!$assertionsOff && permissionRepository == null) {
      throw new AssertionError();
    }
    this.permissionRepository = permissionRepository;
  }

  /**
   * Static entry that InfoDetailsComponentImpl calls; it adds no checks beyond the constructor's.
   */
  public static MembersInjector<InfoDetailsPresenter> create(
      Provider<Application> application,
      Provider<AppRepository> appRepository,
      Provider<UserRepository> userRepository,
      Provider<LocalDataSource2> localDataSource,
      Provider<UserDataSource> userDataSource,
      Provider<UserInfoRepository> userInfoRepository,
      Provider<SharePolicy> sharePolicy,
      Provider<BusinessDataSource> businessDataSource,
      Provider<UserRepository2> userRepository2,
      Provider<ShareInfoSource> shareInfoSource,
      Provider<ConfigLocalSource> configLocalSource,
      Provider<ChatRepository> chatRepository,
      Provider<PermissionRepository> permissionRepository) {
    // Forwards every argument unchanged and in the same order.
    return new PresenterMembersInjector(
        application,
        appRepository,
        userRepository,
        localDataSource,
        userDataSource,
        userInfoRepository,
        sharePolicy,
        businessDataSource,
        userRepository2,
        shareInfoSource,
        configLocalSource,
        chatRepository,
        permissionRepository);
  }

  public void injectPresenter(InfoDetailsPresenter instance) {
    // Checked before any step, so a null presenter leaves nothing half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, application);
    // Runs after the Application step and before the other twelve dependencies are handed over, so
    // moving it down would change which dependencies are in place when it runs.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, appRepository);
    PresenterInjector.injectUserRepository(instance, userRepository);
    PresenterInjector.injectLocalDataSource2(instance, localDataSource);
    PresenterInjector.injectUserDataSource(instance, userDataSource);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepository);
    // Each get() happens at injection time, so the presenter keeps the object returned then; since
    // InfoDetailsComponentImpl caches its presenter with DoubleCheck, these calls run once per
    // component there.
    instance.sharePolicy = sharePolicy.get();
    instance.businessDataSource = businessDataSource.get();
    instance.userRepository2 = userRepository2.get();
    instance.shareInfoSource = shareInfoSource.get();
    instance.configLocalSource = configLocalSource.get();
    instance.chatRepository = chatRepository.get();
    instance.permissionRepository = permissionRepository.get();
  }

  /**
   * Sets the field just as injectPresenter does; a null instance or provider throws
   * NullPointerException when dereferenced.
   */
  public static void injectBusinessDataSource(
      InfoDetailsPresenter instance, Provider<BusinessDataSource> businessDataSource) {
    instance.businessDataSource = businessDataSource.get();
  }

  public static void injectUserRepository2(
      InfoDetailsPresenter instance, Provider<UserRepository2> userRepository2) {
    instance.userRepository2 = userRepository2.get();
  }

  public static void injectShareInfoSource(
      InfoDetailsPresenter instance, Provider<ShareInfoSource> shareInfoSource) {
    instance.shareInfoSource = shareInfoSource.get();
  }

  public static void injectConfigLocalSource(
      InfoDetailsPresenter instance, Provider<ConfigLocalSource> configLocalSource) {
    instance.configLocalSource = configLocalSource.get();
  }

  public static void injectChatRepository(
      InfoDetailsPresenter instance, Provider<ChatRepository> chatRepository) {
    instance.chatRepository = chatRepository.get();
  }

  /**
   * Calls get() on every invocation, so calling it again replaces the field with whatever the
   * provider returns next.
   */
  public static void injectPermissionRepository(
      InfoDetailsPresenter instance, Provider<PermissionRepository> permissionRepository) {
    instance.permissionRepository = permissionRepository.get();
  }
}
