/*
 * Fills a PreCirclePresenter's fields from seven providers. injectPresenter first sets the context
 * from the Application and runs the base presenter's listener setup. It then passes five shared
 * dependencies through PresenterInjector and finally assigns circleRepository directly on the
 * presenter. The direct assignment calls get on its provider once per injection.
 */
package com.evratix.thinksnsplus.modules.circle.pre;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreCirclePresenter_MembersInjector implements MembersInjector<PreCirclePresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalDataSource2> localDataSource2Provider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * The only dependency assigned to a field declared on PreCirclePresenter itself; the others go
   * through the shared injector helpers.
   */
  private final Provider<BaseCircleRepository> circleRepositoryProvider;

  /**
   * With assertions disabled, a null provider is stored as given; a null circleRepositoryProvider,
   * for one, throws NullPointerException when injectPresenter runs.
   */
  public PreCirclePresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider) {
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert appRepositoryProvider != null;
    this.appRepositoryProvider = appRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert localDataSource2Provider != null;
    this.localDataSource2Provider = localDataSource2Provider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    assert circleRepositoryProvider != null;
    this.circleRepositoryProvider = circleRepositoryProvider;
  }

  /**
   * Every parameter has a distinct Provider type argument, so a caller that swaps two gets a
   * compile error rather than a silent mix-up.
   */
  public static MembersInjector<PreCirclePresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<BaseCircleRepository> circleRepositoryProvider) {
    return new PreCirclePresenter_MembersInjector(
        applicationProvider,
        appRepositoryProvider,
        userRepositoryProvider,
        localDataSource2Provider,
        userDataSourceProvider,
        userInfoRepositoryProvider,
        circleRepositoryProvider);
  }

  @Override
  public void injectMembers(PreCirclePresenter instance) {
    injectPresenter(instance);
  }

  public void injectPresenter(PreCirclePresenter instance) {
    // A null presenter fails here, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Application provider is passed as the presenter's context.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    // Takes only the instance and no provider; it runs after the context is set and before the
    // repositories are injected.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // AppRepository, UserRepository, LocalDataSource2, UserDataSource and UserInfoRepository each
    // go through PresenterInjector's helpers, one call per dependency.
    PresenterInjector.injectAppRepository(instance, appRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSource2Provider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // The assignment compiles only because circleRepository is visible from this package, so that
    // field cannot be made private without changing this line.
    instance.circleRepository = circleRepositoryProvider.get();
  }

  /**
   * Does the same assignment as the last step of injectPresenter, for callers that hold only a
   * presenter and a provider.
   */
  public static void injectCircleRepository(
      PreCirclePresenter instance, Provider<BaseCircleRepository> circleRepositoryProvider) {
    instance.circleRepository = circleRepositoryProvider.get();
  }
}
