/*
 * Fills the injected fields of a BaseDynamicRepository after construction. One provider per field
 * is stored when the injector is made, and injectMembers pulls a value from each and writes it
 * straight into the object.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes package-private fields directly, so it has to stay in the same package as
 * BaseDynamicRepository.
 */
public final class BaseDynamicRepository_MembersInjector implements MembersInjector<BaseDynamicRepository> {
  private final Provider<UserRepository2> mUserRepository2Provider;
  private final Provider<Application> mApplicationProvider;
  private final Provider<CommentDataSource2> mCommentDataSource2Provider;
  private final Provider<LocalDataSource> mLocalDataSourceProvider;
  private final Provider<ChatDataSource> mChatDataSourceProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled.
   */
  public BaseDynamicRepository_MembersInjector(Provider<UserRepository2> mUserRepository2Provider, Provider<Application> mApplicationProvider, Provider<CommentDataSource2> mCommentDataSource2Provider, Provider<LocalDataSource> mLocalDataSourceProvider, Provider<ChatDataSource> mChatDataSourceProvider) {
    assert mUserRepository2Provider != null;
    this.mUserRepository2Provider = mUserRepository2Provider;
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mCommentDataSource2Provider != null;
    this.mCommentDataSource2Provider = mCommentDataSource2Provider;
    assert mLocalDataSourceProvider != null;
    this.mLocalDataSourceProvider = mLocalDataSourceProvider;
    assert mChatDataSourceProvider != null;
    this.mChatDataSourceProvider = mChatDataSourceProvider;
  }

  public static MembersInjector<BaseDynamicRepository> create(Provider<UserRepository2> mUserRepository2Provider, Provider<Application> mApplicationProvider, Provider<CommentDataSource2> mCommentDataSource2Provider, Provider<LocalDataSource> mLocalDataSourceProvider, Provider<ChatDataSource> mChatDataSourceProvider) {
    return new BaseDynamicRepository_MembersInjector(mUserRepository2Provider, mApplicationProvider, mCommentDataSource2Provider, mLocalDataSourceProvider, mChatDataSourceProvider);
  }

  /**
   * Sets the user repository, application, comment store, local store and chat store in that
   * order, calling each provider once; the two clients chosen in the constructor are left alone.
   */
  @Override
  public void injectMembers(BaseDynamicRepository instance) {
    // A null instance fails at once with a NullPointerException, before any provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calling this again on the same object overwrites every field with fresh provider results.
    instance.mUserRepository2 = mUserRepository2Provider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mCommentDataSource2 = mCommentDataSource2Provider.get();
    instance.mLocalDataSource = mLocalDataSourceProvider.get();
    instance.mChatDataSource = mChatDataSourceProvider.get();
  }
}
