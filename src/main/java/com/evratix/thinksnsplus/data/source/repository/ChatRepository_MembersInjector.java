/*
 * Completes a ChatRepository after construction by writing three package-private fields from
 * providers held since creation: the user repository, the second local data source and the
 * application.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatRepository_MembersInjector implements MembersInjector<ChatRepository> {
  private final Provider<UserRepository2> mUserRepository2Provider;
  private final Provider<LocalDataSource2> mLocalDataSource2Provider;
  private final Provider<Application> mApplicationProvider;

  public ChatRepository_MembersInjector(Provider<UserRepository2> mUserRepository2Provider, Provider<LocalDataSource2> mLocalDataSource2Provider, Provider<Application> mApplicationProvider) {
    assert mUserRepository2Provider != null;
    this.mUserRepository2Provider = mUserRepository2Provider;
    assert mLocalDataSource2Provider != null;
    this.mLocalDataSource2Provider = mLocalDataSource2Provider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ChatRepository> create(Provider<UserRepository2> mUserRepository2Provider, Provider<LocalDataSource2> mLocalDataSource2Provider, Provider<Application> mApplicationProvider) {
    return new ChatRepository_MembersInjector(mUserRepository2Provider, mLocalDataSource2Provider, mApplicationProvider);
  }

  /**
   * Each provider is called once per injection, in the order the fields are written; the info
   * client set by the constructor is not touched.
   */
  @Override
  public void injectMembers(ChatRepository instance) {
    // A null instance is refused before any provider runs, so no value is fetched for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserRepository2 = mUserRepository2Provider.get();
    instance.mLocalDataSource2 = mLocalDataSource2Provider.get();
    instance.mApplication = mApplicationProvider.get();
  }
}
