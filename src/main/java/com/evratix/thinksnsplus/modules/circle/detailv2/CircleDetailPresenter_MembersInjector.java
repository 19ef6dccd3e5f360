/*
 * Dagger members injector that fills the fields a CircleDetailPresenter inherits, after the
 * factory has constructed it. It sets the base presenter's context and runs its listener setup. It
 * then sets five repository and data-source fields through PresenterInjector. Each injectMembers
 * call draws a fresh value from each provider.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleDetailPresenter_MembersInjector implements MembersInjector<CircleDetailPresenter> {
  /**
   * Each provider feeds exactly one inject call in injectMembers. The pairing is fixed by
   * parameter position in the constructor and in create, not by field name.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<UserRepository> commentRepositoryProvider;

  private final Provider<LocalDataSource2> postDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<UserInfoRepository> reportRepositoryProvider;

  /**
   * The null checks are assert statements, so they run only when assertions are enabled.
   */
  public CircleDetailPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> commentRepositoryProvider,
      Provider<LocalDataSource2> postDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> reportRepositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
    assert commentRepositoryProvider != null;
    this.commentRepositoryProvider = commentRepositoryProvider;
    assert postDataSourceProvider != null;
    this.postDataSourceProvider = postDataSourceProvider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
    assert reportRepositoryProvider != null;
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  public static MembersInjector<CircleDetailPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> commentRepositoryProvider,
      Provider<LocalDataSource2> postDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> reportRepositoryProvider) {
    return new CircleDetailPresenter_MembersInjector(
        applicationProvider,
        appRepositoryProvider,
        commentRepositoryProvider,
        postDataSourceProvider,
        userDataSourceProvider,
        reportRepositoryProvider);
  }

  @Override
  public void injectMembers(CircleDetailPresenter instance) {
    // A null instance throws at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application context goes in first. injectSetupListeners takes no provider and runs right
    // after the context is set. Moving it later would change which fields it can see as set.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // The five PresenterInjector calls each draw one value from their provider and store it on the
    // instance. For example, commentRepositoryProvider supplies the UserRepository that
    // injectUserRepository receives.
    PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, commentRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, postDataSourceProvider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, reportRepositoryProvider);
  }
}
