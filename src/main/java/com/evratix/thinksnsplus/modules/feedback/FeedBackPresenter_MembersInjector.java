/*
 * Sets a FeedBackPresenter's inherited fields from seven providers: the application,
 * AppRepository, UserRepository, LocalDataSource2, UserDataSource, UserInfoRepository and
 * SystemRepository. FeedBackComponentImpl passes them to create in that positional order, and
 * FeedBackPresenter_Factory applies the injector right after construction. Some parameter names do
 * not match their types, so the types decide which provider fills which field.
 */
package com.evratix.thinksnsplus.modules.feedback;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import app.di.component.BasePresenterInjections;
import app.di.factory.SystemRepository;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackPresenter_MembersInjector implements MembersInjector<FeedBackPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> repositoryProvider;

  /**
   * Supplies UserRepository, passed to injectUserRepository.
   */
  private final Provider<UserRepository> feedBackRepositoryProvider;

  private final Provider<LocalDataSource2> dataSourceProvider;

  /**
   * Supplies UserDataSource, passed to injectUserDataSource.
   */
  private final Provider<UserDataSource> userRepositoryProvider;

  /**
   * Supplies UserInfoRepository, passed to injectUserInfoRepository.
   */
  private final Provider<UserInfoRepository> userDataSourceProvider;

  /**
   * Supplies SystemRepository, which goes through BasePresenterInjections rather than
   * PresenterInjector.
   */
  private final Provider<SystemRepository> systemRepositoryProvider;

  public FeedBackPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> feedBackRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> userRepositoryProvider,
      Provider<UserInfoRepository> userDataSourceProvider,
      Provider<SystemRepository> systemRepositoryProvider
      ) {
    // These asserts reject null only when the JVM runs with assertions enabled; otherwise the
    // value is stored as given.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert feedBackRepositoryProvider != null;
    this.feedBackRepositoryProvider = feedBackRepositoryProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
    this.systemRepositoryProvider = systemRepositoryProvider;
  }

  /**
   * Static entry point used by FeedBackComponentImpl; arguments bind by position, so callers must
   * keep this exact order.
   */
  public static MembersInjector<FeedBackPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> feedBackRepositoryProvider,
      Provider<LocalDataSource2> dataSourceProvider,
      Provider<UserDataSource> userRepositoryProvider,
      Provider<UserInfoRepository> userDataSourceProvider,
      Provider<SystemRepository> systemRepositoryProvider
      ) {
    return new FeedBackPresenter_MembersInjector(
        applicationProvider, repositoryProvider, feedBackRepositoryProvider, dataSourceProvider, userRepositoryProvider, userDataSourceProvider,
        systemRepositoryProvider);
  }

  @Override
  public void injectMembers(FeedBackPresenter instance) {
    // A null presenter fails at once with NullPointerException, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is injected first and injectSetupListeners runs second, taking no provider,
    // before the repository fields are set in the order below.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, feedBackRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, dataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, userRepositoryProvider);
    PresenterInjector.injectUserInfoRepository(instance, userDataSourceProvider);
    // SystemRepository is set last and through BasePresenterInjections, unlike the other
    // repositories.
    BasePresenterInjections.injectSystemRepository(instance, systemRepositoryProvider);
  }
}
