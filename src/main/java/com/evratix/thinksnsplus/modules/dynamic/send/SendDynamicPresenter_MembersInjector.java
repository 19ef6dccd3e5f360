/*
 * Fills a newly constructed SendDynamicPresenter with its dependencies. It keeps nine providers,
 * and injectPresenter either calls get() on them or passes them to parent helpers. The order is:
 * first the BasePresenter members (injectMContext with the application provider, then
 * injectSetupListeners), then five repositories and data sources through PresenterInjector, and
 * last the three fields declared on this presenter. The three static methods each set one of those
 * last fields on its own.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.PresenterInjector;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDownloadFactory;
import com.evratix.thinksnsplus.data.source.local.UserDataSource;
import com.evratix.thinksnsplus.data.source.repository.AppRepository;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendDynamicPresenter_MembersInjector implements MembersInjector<SendDynamicPresenter> {
  private final Provider<Application> application;

  private final Provider<AppRepository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LocalDataSource2> localDataSource2Provider;

  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<CoverRepository> coverRepositoryProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  private final Provider<LocalDownloadFactory> localDownloadFactoryProvider;

  @Override
  public void injectMembers(SendDynamicPresenter instance) {
    injectPresenter(instance);
  }

  public SendDynamicPresenter_MembersInjector(
      Provider<Application> application,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<CoverRepository> coverRepositoryProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<LocalDownloadFactory> localDownloadFactoryProvider) {
    // Each assert runs only with assertions enabled. Without them a null provider is stored, and
    // for the last three providers the failure comes later as a NullPointerException from get() in
    // injectPresenter.
    assert application != null;
    this.application = application;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert localDataSource2Provider != null;
    this.localDataSource2Provider = localDataSource2Provider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
    assert userInfoRepositoryProvider != null;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    assert coverRepositoryProvider != null;
    this.coverRepositoryProvider = coverRepositoryProvider;
    assert localDataSourceProvider != null;
    this.localDataSourceProvider = localDataSourceProvider;
    assert localDownloadFactoryProvider != null;
    this.localDownloadFactoryProvider = localDownloadFactoryProvider;
  }

  /**
   * The component uses this static factory. Arguments go to the constructor in the same order, so
   * callers must keep that order.
   */
  public static MembersInjector<SendDynamicPresenter> create(
      Provider<Application> application,
      Provider<AppRepository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDataSource2> localDataSource2Provider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<CoverRepository> coverRepositoryProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<LocalDownloadFactory> localDownloadFactoryProvider) {
    return new SendDynamicPresenter_MembersInjector(
        application,
        repositoryProvider,
        userRepositoryProvider,
        localDataSource2Provider,
        userDataSourceProvider,
        userInfoRepositoryProvider,
        coverRepositoryProvider,
        localDataSourceProvider,
        localDownloadFactoryProvider);
  }

  public void injectPresenter(SendDynamicPresenter instance) {
    // Checked before anything else, so nothing is injected into a null presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs first, so every field injected after it is still unset when
    // injectSetupListeners runs.
    BasePresenter_MembersInjector.injectMContext(instance, application);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These five helpers take the provider itself, so when get() is called for these fields is up
    // to PresenterInjector.
    PresenterInjector.injectAppRepository(instance, repositoryProvider);
    PresenterInjector.injectUserRepository(instance, userRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localDataSource2Provider);
    PresenterInjector.injectUserDataSource(instance, userDataSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider);
    // The presenter's own fields are written directly with get(), which needs them visible to this
    // class; each injection makes one get() call per field.
    instance.coverRepository = coverRepositoryProvider.get();
    instance.localDataSource = localDataSourceProvider.get();
    instance.localDownloadFactory = localDownloadFactoryProvider.get();
  }

  /**
   * Sets only coverRepository, the same write injectPresenter makes, but with no null check on
   * instance, so a null instance throws NullPointerException at the field write.
   */
  public static void injectRepository(
      SendDynamicPresenter instance, Provider<CoverRepository> coverRepositoryProvider) {
    instance.coverRepository = coverRepositoryProvider.get();
  }

  /**
   * Sets only localDataSource, using the same direct get() as injectPresenter.
   */
  public static void injectUser(
      SendDynamicPresenter instance, Provider<LocalDataSource> localDataSourceProvider) {
    instance.localDataSource = localDataSourceProvider.get();
  }

  /**
   * Sets only localDownloadFactory, with no other injection step.
   */
  public static void injectDataSource(
      SendDynamicPresenter instance,
      Provider<LocalDownloadFactory> localDownloadFactoryProvider) {
    instance.localDownloadFactory = localDownloadFactoryProvider.get();
  }
}
