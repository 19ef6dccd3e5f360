/*
 * Sets the five package-visible @Inject fields of GroupRepository, each from its own provider.
 * GroupRepository_Factory hands it every freshly constructed repository. The injector keeps only
 * providers, never values, and asks each provider again on every call, so whether repositories
 * share an object is decided by how that provider is bound.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupRepository_MembersInjector implements MembersInjector<GroupRepository> {
  private final Provider<Application> mApplicationProvider;
  private final Provider<UserRepository2> mUserRepository2Provider;
  private final Provider<LocalDataSource2> mLocalDataSource2Provider;
  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;
  private final Provider<ThemeSource> mThemeSourceProvider;

  /**
   * Each assert runs only with assertions enabled; with them off, a null provider is stored and
   * the NullPointerException surfaces on the first injectMembers call instead.
   */
  public GroupRepository_MembersInjector(Provider<Application> mApplicationProvider, Provider<UserRepository2> mUserRepository2Provider, Provider<LocalDataSource2> mLocalDataSource2Provider, Provider<UserInfoRepository> mUserInfoRepositoryProvider, Provider<ThemeSource> mThemeSourceProvider) {
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mUserRepository2Provider != null;
    this.mUserRepository2Provider = mUserRepository2Provider;
    assert mLocalDataSource2Provider != null;
    this.mLocalDataSource2Provider = mLocalDataSource2Provider;
    assert mUserInfoRepositoryProvider != null;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    assert mThemeSourceProvider != null;
    this.mThemeSourceProvider = mThemeSourceProvider;
  }

  public static MembersInjector<GroupRepository> create(Provider<Application> mApplicationProvider, Provider<UserRepository2> mUserRepository2Provider, Provider<LocalDataSource2> mLocalDataSource2Provider, Provider<UserInfoRepository> mUserInfoRepositoryProvider, Provider<ThemeSource> mThemeSourceProvider) {
    return new GroupRepository_MembersInjector(mApplicationProvider, mUserRepository2Provider, mLocalDataSource2Provider, mUserInfoRepositoryProvider, mThemeSourceProvider);
  }

  @Override
  public void injectMembers(GroupRepository instance) {
    // A null target is rejected before any provider is asked, so no provider does work for an
    // injection that cannot happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; if a provider throws midway, the earlier fields stay
    // set and the later ones stay null.
    instance.mApplication = mApplicationProvider.get();
    instance.mUserRepository2 = mUserRepository2Provider.get();
    instance.mLocalDataSource2 = mLocalDataSource2Provider.get();
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    instance.mThemeSource = mThemeSourceProvider.get();
  }
}
