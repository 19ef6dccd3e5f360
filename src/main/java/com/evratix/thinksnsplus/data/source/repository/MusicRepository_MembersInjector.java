/*
 * Fills MusicRepository's three package-visible @Inject fields, each from its own provider, once
 * MusicRepository_Factory has constructed the object. Only providers are kept, so every injection
 * asks them again, and sharing depends on how each provider is bound.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicRepository_MembersInjector implements MembersInjector<MusicRepository> {
  private final Provider<Application> mApplicationProvider;
  private final Provider<UserRepository2> mUserRepository2Provider;
  private final Provider<BadgeLocalFactory> mBadgeLocalFactoryProvider;

  public MusicRepository_MembersInjector(Provider<Application> mApplicationProvider, Provider<UserRepository2> mUserRepository2Provider, Provider<BadgeLocalFactory> mBadgeLocalFactoryProvider) {
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mUserRepository2Provider != null;
    this.mUserRepository2Provider = mUserRepository2Provider;
    assert mBadgeLocalFactoryProvider != null;
    this.mBadgeLocalFactoryProvider = mBadgeLocalFactoryProvider;
  }

  public static MembersInjector<MusicRepository> create(Provider<Application> mApplicationProvider, Provider<UserRepository2> mUserRepository2Provider, Provider<BadgeLocalFactory> mBadgeLocalFactoryProvider) {
    return new MusicRepository_MembersInjector(mApplicationProvider, mUserRepository2Provider, mBadgeLocalFactoryProvider);
  }

  @Override
  public void injectMembers(MusicRepository instance) {
    // A null target is rejected with an explicit NullPointerException before any provider is
    // asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; if a provider throws, the earlier fields stay set and
    // the later ones stay null.
    instance.mApplication = mApplicationProvider.get();
    instance.mUserRepository2 = mUserRepository2Provider.get();
    instance.mBadgeLocalFactory = mBadgeLocalFactoryProvider.get();
  }
}
