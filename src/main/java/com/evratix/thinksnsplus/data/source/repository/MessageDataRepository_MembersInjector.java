/*
 * Sets the four @Inject fields of MessageDataRepository, each from its own provider, after
 * MessageDataRepository_Factory has constructed the object. The injector keeps only providers,
 * never the values, so each call asks every provider anew, and whether two repositories share an
 * object depends on the provider's binding.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDataRepository_MembersInjector implements MembersInjector<MessageDataRepository> {
  private final Provider<Application> mApplicationProvider;
  private final Provider<UserRepository2> mUserRepository2Provider;
  private final Provider<LocalDataSource2> mLocalDataSource2Provider;
  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null provider is kept and fails on
   * the first injection.
   */
  public MessageDataRepository_MembersInjector(Provider<Application> mApplicationProvider, Provider<UserRepository2> mUserRepository2Provider, Provider<LocalDataSource2> mLocalDataSource2Provider, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mUserRepository2Provider != null;
    this.mUserRepository2Provider = mUserRepository2Provider;
    assert mLocalDataSource2Provider != null;
    this.mLocalDataSource2Provider = mLocalDataSource2Provider;
    assert mUserInfoRepositoryProvider != null;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<MessageDataRepository> create(Provider<Application> mApplicationProvider, Provider<UserRepository2> mUserRepository2Provider, Provider<LocalDataSource2> mLocalDataSource2Provider, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    return new MessageDataRepository_MembersInjector(mApplicationProvider, mUserRepository2Provider, mLocalDataSource2Provider, mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(MessageDataRepository instance) {
    // A null target throws NullPointerException with a message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order follows the field declarations, so a provider that throws leaves the later fields
    // null.
    instance.mApplication = mApplicationProvider.get();
    instance.mUserRepository2 = mUserRepository2Provider.get();
    instance.mLocalDataSource2 = mLocalDataSource2Provider.get();
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
