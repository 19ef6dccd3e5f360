/*
 * Sets ShareInfoSource's public favorites field from a FavoriteLocalSource provider. It runs after
 * construction, so the field stays null until injectMembers is called.
 */
package com.evratix.thinksnsplus.data.source.local;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareInfoSource_MembersInjector implements MembersInjector<ShareInfoSource> {
  private final Provider<FavoriteLocalSource> favoritesProvider;

  public ShareInfoSource_MembersInjector(Provider<FavoriteLocalSource> favoritesProvider) {
    assert favoritesProvider != null;
    this.favoritesProvider = favoritesProvider;
  }

  public static MembersInjector<ShareInfoSource> create(Provider<FavoriteLocalSource> favoritesProvider) {
    return new ShareInfoSource_MembersInjector(favoritesProvider);
  }

  @Override
  public void injectMembers(ShareInfoSource instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so injecting twice may replace favorites with
    // another object.
    instance.favorites = favoritesProvider.get();
  }
}
