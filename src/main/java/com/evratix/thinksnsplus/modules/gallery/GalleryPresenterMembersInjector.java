/*
 * Members injector that fills a GalleryPresenter's dependencies from six providers: the
 * Application context through BasePresenter_MembersInjector, then five data sources and
 * repositories through PresenterInjector. The providers are fixed at construction, either directly
 * or via create, and are handed to the helper methods again for each instance passed to
 * injectMembers.
 */
package com.evratix.thinksnsplus.modules.gallery;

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

public final class GalleryPresenterMembersInjector implements MembersInjector<GalleryPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> dataRepositoryProvider;

  private final Provider<UserRepository> cacheRepositoryProvider;

  private final Provider<LocalDataSource2> localSourceProvider;

  private final Provider<UserDataSource> remoteSourceProvider;

  private final Provider<UserInfoRepository> extraRepositoryProvider;

  public GalleryPresenterMembersInjector(
      Provider<Application> applicationProvider,
      Provider<AppRepository> dataRepositoryProvider,
      Provider<UserRepository> cacheRepositoryProvider,
      Provider<LocalDataSource2> localSourceProvider,
      Provider<UserDataSource> remoteSourceProvider,
      Provider<UserInfoRepository> extraRepositoryProvider) {
    // Each assert rejects a null provider only when the runtime has assertions enabled; otherwise
    // the value is stored unchecked.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider =
        dataRepositoryProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert extraRepositoryProvider != null;
    this.extraRepositoryProvider = extraRepositoryProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<GalleryPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AppRepository> dataRepositoryProvider,
      Provider<UserRepository> cacheRepositoryProvider,
      Provider<LocalDataSource2> localSourceProvider,
      Provider<UserDataSource> remoteSourceProvider,
      Provider<UserInfoRepository> extraRepositoryProvider) {
    return new GalleryPresenterMembersInjector(
        applicationProvider,
        dataRepositoryProvider,
        cacheRepositoryProvider,
        localSourceProvider,
        remoteSourceProvider,
        extraRepositoryProvider);
  }

  @Override
  public void injectMembers(GalleryPresenter instance) {
    // Delegates to the public method, so callers can inject through either entry point with the
    // same result.
    injectPresenterMembers(instance);
  }

  /**
   * Throws before touching any field if instance is null. Runs the base injections, context then
   * setup listeners, ahead of the five data dependencies; each helper receives the provider
   * itself, not a resolved value.
   */
  public  void injectPresenterMembers(GalleryPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Field names do not follow the types: cacheRepositoryProvider supplies UserRepository,
    // localSourceProvider LocalDataSource2, remoteSourceProvider UserDataSource and
    // extraRepositoryProvider UserInfoRepository.
    PresenterInjector.injectAppRepository(instance, dataRepositoryProvider);
    PresenterInjector.injectUserRepository(instance, cacheRepositoryProvider);
    PresenterInjector.injectLocalDataSource2(instance, localSourceProvider);
    PresenterInjector.injectUserDataSource(instance, remoteSourceProvider);
    PresenterInjector.injectUserInfoRepository(instance, extraRepositoryProvider);
  }
}
