/*
 * Fills a freshly constructed MessageGroupPresenter with its dependencies. injectMembers draws one
 * value from each of the seven providers and writes it into the presenter, using
 * BasePresenter_MembersInjector for the context and injectSetupListeners, PresenterInjector for
 * the shared repository fields, and a direct assignment for groupRepository. The presenter factory
 * calls it right after the constructor, so while the constructor runs only the view is available.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageGroupPresenter_MembersInjector
    implements MembersInjector<MessageGroupPresenter> {
  private final Provider<Application> applicationProvider;
  private final Provider<AppRepository> appRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  /**
   * Named localDataSourceProvider but typed LocalDataSource2; its value goes to
   * PresenterInjector.injectLocalDataSource2.
   */
  private final Provider<LocalDataSource2> localDataSourceProvider;
  private final Provider<UserDataSource> userDataSourceProvider;
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;
  private final Provider<GroupRepository> groupRepositoryProvider;

  public MessageGroupPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    // These checks are assertions, active only with assertions enabled; create() adds no checks of
    // its own.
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
    assert groupRepositoryProvider != null;
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  public static MembersInjector<MessageGroupPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider) {
    return new MessageGroupPresenter_MembersInjector(
        applicationProvider,
        appRepositoryProvider,
        userRepositoryProvider,
        localDataSourceProvider,
        userDataSourceProvider,
        userInfoRepositoryProvider,
        groupRepositoryProvider);
  }

  @Override
  public void injectMembers(MessageGroupPresenter instance) {
    // Throws before any provider is touched, so a null instance costs no provider lookups.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order matters: injectSetupListeners runs after the context is set but before any repository
    // field, so whatever it triggers sees the context but not yet the repositories from this
    // injector.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // Assigned directly rather than through a helper, which requires the groupRepository field to
    // be visible from this package; each injection calls get() once.
    instance.groupRepository = groupRepositoryProvider.get();
  }

  /**
   * Sets only groupRepository from a fresh get() and leaves every other field of the presenter
   * untouched.
   */
  public static void injectPresenterField(
      MessageGroupPresenter instance, Provider<GroupRepository> groupRepositoryProvider) {
    instance.groupRepository = groupRepositoryProvider.get();
  }
}
