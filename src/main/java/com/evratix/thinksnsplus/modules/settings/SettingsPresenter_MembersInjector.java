/*
 * Dagger members injector that fills a SettingsPresenter's injectable fields from eight providers
 * held since construction. injectMembers first runs the base presenter injections, then the
 * app-level base injections, then sets the presenter's own four fields, so fields are filled from
 * the top of the class hierarchy down. The static inject methods each set one of the presenter's
 * own fields from a given provider and can be called singly. The providers are only read, never
 * replaced, so one injector can be reused for any number of presenters.
 */
package com.evratix.thinksnsplus.modules.settings;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.CarInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.renvenix.data.api2.RemoteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<Application> application;

  private final Provider<AppRepository> appRepository;

  private final Provider<UserRepository> userRepository;

  private final Provider<LocalDataSource2> localDataSource;

  private final Provider<UserDataSource> remoteDataSource;

  private final Provider<UserInfoRepository> settingsRepository;

  private final Provider<CarInfoRepository> commentRepository;

  private final Provider<RemoteRepository> dataManager;

  /**
   * Java assert statements run only when the JVM has assertions enabled; otherwise a null provider
   * is stored and fails later, at its first get() in injectMembers.
   */
  public SettingsPresenter_MembersInjector(Provider<Application> application,
      Provider<AppRepository> appRepository, Provider<UserRepository> userRepository,
      Provider<LocalDataSource2> localDataSource, Provider<UserDataSource> remoteDataSource,
      Provider<UserInfoRepository> settingsRepository,
      Provider<CarInfoRepository> commentRepository, Provider<RemoteRepository> dataManager) {
    assert application != null;
    this.application = application;
    assert appRepository != null;
    this.appRepository = appRepository;
    assert userRepository != null;
    this.userRepository = userRepository;
    assert localDataSource != null;
    this.localDataSource = localDataSource;
    assert remoteDataSource != null;
    this.remoteDataSource = remoteDataSource;
    assert settingsRepository != null;
    this.settingsRepository = settingsRepository;
    assert commentRepository != null;
    this.commentRepository = commentRepository;
    assert dataManager != null;
    this.dataManager = dataManager;
  }

  /**
   * Factory used in place of the constructor; it takes the same eight providers in the same order.
   */
  public static MembersInjector<SettingsPresenter> create(
      Provider<Application> application, Provider<AppRepository> appRepository, Provider<UserRepository> userRepository, Provider<LocalDataSource2> localDataSource, Provider<UserDataSource> remoteDataSource, Provider<UserInfoRepository> settingsRepository, Provider<CarInfoRepository> commentRepository, Provider<RemoteRepository> dataManager) {
    return new SettingsPresenter_MembersInjector(application, appRepository, userRepository, localDataSource, remoteDataSource, settingsRepository, commentRepository,  dataManager);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // A null presenter is rejected before any provider is read, so no get() call happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base presenter injections come first; injectSetupListeners takes no provider and receives
    // only the instance.
    BasePresenter_MembersInjector.injectMContext(instance, application);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectAppRepository(instance, appRepository);
    AppBasePresenter_MembersInjector.injectUserRepository(instance, userRepository);
    AppBasePresenter_MembersInjector.injectLocalDataSource(instance, localDataSource);
    AppBasePresenter_MembersInjector.injectUserDataSource(instance, remoteDataSource);
    AppBasePresenter_MembersInjector.injectUserInfoRepository(instance, settingsRepository);
    // Each get() here is a separate call from the one made in the base-class step above, so an
    // unscoped provider can hand this field a different AppRepository than the base field got; the
    // same holds for settingsRepository.
    instance.appRepository = appRepository.get();
    instance.settingsRepository = settingsRepository.get();
    instance.commentRepository = commentRepository.get();
    instance.dataManager = dataManager.get();
  }

  /**
   * Sets only this one field, calling get() once on the passed provider; a null provider throws
   * NullPointerException.
   */
  public static void injectAppRepository(SettingsPresenter instance, Provider<AppRepository> appRepository2) {
    instance.appRepository = appRepository2.get();
  }

  public static void injectSettingsRepository(SettingsPresenter instance, Provider<UserInfoRepository> settingsRepository2) {
    instance.settingsRepository = settingsRepository2.get();
  }

  public static void injectCommentRepository(SettingsPresenter instance, Provider<CarInfoRepository> commentRepository2) {
    instance.commentRepository = commentRepository2.get();
  }

  public static void injectDataManager(SettingsPresenter instance, Provider<RemoteRepository> dataManager2) {
    instance.dataManager = dataManager2.get();
  }
}
