/*
 * Completes a UserRepository2 after construction by writing five dependencies into its
 * package-visible fields, with one provider lookup per field on each injectMembers call. Because
 * the fields are set only after the constructor, UserRepository2's constructor and anything it
 * calls see them as null. UserRepository2_Factory passes each instance here right after creating
 * it.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRepository2_MembersInjector implements MembersInjector<UserRepository2> {
  private final Provider<LocalDataSource2> mLocalDataSource2Provider;
  private final Provider<AccountSourceFactory> mAccountSourceFactoryProvider;
  private final Provider<AppRepository> mAppRepositoryProvider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<CoverRepository> mCoverRepositoryProvider;

  /**
   * Every provider is required. The asserts check this only when assertions are enabled; otherwise
   * a missing one surfaces as a NullPointerException during injection.
   */
  public UserRepository2_MembersInjector(Provider<LocalDataSource2> mLocalDataSource2Provider, Provider<AccountSourceFactory> mAccountSourceFactoryProvider, Provider<AppRepository> mAppRepositoryProvider, Provider<Application> mApplicationProvider, Provider<CoverRepository> mCoverRepositoryProvider) {
    assert mLocalDataSource2Provider != null;
    this.mLocalDataSource2Provider = mLocalDataSource2Provider;
    assert mAccountSourceFactoryProvider != null;
    this.mAccountSourceFactoryProvider = mAccountSourceFactoryProvider;
    assert mAppRepositoryProvider != null;
    this.mAppRepositoryProvider = mAppRepositoryProvider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mCoverRepositoryProvider != null;
    this.mCoverRepositoryProvider = mCoverRepositoryProvider;
  }

  public static MembersInjector<UserRepository2> create(Provider<LocalDataSource2> mLocalDataSource2Provider, Provider<AccountSourceFactory> mAccountSourceFactoryProvider, Provider<AppRepository> mAppRepositoryProvider, Provider<Application> mApplicationProvider, Provider<CoverRepository> mCoverRepositoryProvider) {
    return new UserRepository2_MembersInjector(mLocalDataSource2Provider, mAccountSourceFactoryProvider, mAppRepositoryProvider, mApplicationProvider, mCoverRepositoryProvider);
  }

  @Override
  public void injectMembers(UserRepository2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom, and a provider that throws leaves the later fields null. For
    // example, a failure in mAppRepositoryProvider leaves mApplication and mCoverRepository unset,
    // while the first two fields are already filled.
    instance.mLocalDataSource2 = mLocalDataSource2Provider.get();
    instance.mAccountSourceFactory = mAccountSourceFactoryProvider.get();
    instance.mAppRepository = mAppRepositoryProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mCoverRepository = mCoverRepositoryProvider.get();
  }
}
