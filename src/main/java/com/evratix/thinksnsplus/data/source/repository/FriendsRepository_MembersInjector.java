/*
 * Fills FriendsRepository's three @Inject fields from their providers once the object has been
 * constructed; FriendsRepository_Factory applies it inside get(). One provider is kept per field,
 * and each injection asks all three providers again, in the fixed order cover repository, local
 * data source, theme source.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendsRepository_MembersInjector implements MembersInjector<FriendsRepository> {
  private final Provider<CoverRepository> mCoverRepositoryProvider;
  private final Provider<LocalDataSource2> mLocalDataSource2Provider;
  private final Provider<ThemeSource> mThemeSourceProvider;

  public FriendsRepository_MembersInjector(Provider<CoverRepository> mCoverRepositoryProvider, Provider<LocalDataSource2> mLocalDataSource2Provider, Provider<ThemeSource> mThemeSourceProvider) {
    assert mCoverRepositoryProvider != null;
    this.mCoverRepositoryProvider = mCoverRepositoryProvider;
    assert mLocalDataSource2Provider != null;
    this.mLocalDataSource2Provider = mLocalDataSource2Provider;
    assert mThemeSourceProvider != null;
    this.mThemeSourceProvider = mThemeSourceProvider;
  }

  public static MembersInjector<FriendsRepository> create(Provider<CoverRepository> mCoverRepositoryProvider, Provider<LocalDataSource2> mLocalDataSource2Provider, Provider<ThemeSource> mThemeSourceProvider) {
    return new FriendsRepository_MembersInjector(mCoverRepositoryProvider, mLocalDataSource2Provider, mThemeSourceProvider);
  }

  @Override
  public void injectMembers(FriendsRepository instance) {
    // A null target throws NullPointerException with an explicit message before any provider is
    // asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws, the fields set before it keep their values and the ones after it stay
    // null.
    instance.mCoverRepository = mCoverRepositoryProvider.get();
    instance.mLocalDataSource2 = mLocalDataSource2Provider.get();
    instance.mThemeSource = mThemeSourceProvider.get();
  }
}
