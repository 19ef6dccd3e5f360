/*
 * Sets the two field dependencies of a constructed UserInfoRepository, its LocalDataSource2 and
 * its AccountDataSourceModule, taking each from its provider on every injectMembers call.
 * UserInfoRepository_Factory invokes it right after construction. A repository built by any other
 * path keeps both fields null until injectMembers is run on it.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoRepository_MembersInjector implements MembersInjector<UserInfoRepository> {
  private final Provider<LocalDataSource2> mLocalDataSource2Provider;
  private final Provider<AccountDataSourceModule> mAccountDataSourceModuleProvider;

  public UserInfoRepository_MembersInjector(Provider<LocalDataSource2> mLocalDataSource2Provider, Provider<AccountDataSourceModule> mAccountDataSourceModuleProvider) {
    assert mLocalDataSource2Provider != null;
    this.mLocalDataSource2Provider = mLocalDataSource2Provider;
    assert mAccountDataSourceModuleProvider != null;
    this.mAccountDataSourceModuleProvider = mAccountDataSourceModuleProvider;
  }

  public static MembersInjector<UserInfoRepository> create(Provider<LocalDataSource2> mLocalDataSource2Provider, Provider<AccountDataSourceModule> mAccountDataSourceModuleProvider) {
    return new UserInfoRepository_MembersInjector(mLocalDataSource2Provider, mAccountDataSourceModuleProvider);
  }

  @Override
  public void injectMembers(UserInfoRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the first provider throws, neither field is assigned; if the second throws, only
    // mLocalDataSource2 is set.
    instance.mLocalDataSource2 = mLocalDataSource2Provider.get();
    instance.mAccountDataSourceModule = mAccountDataSourceModuleProvider.get();
  }
}
