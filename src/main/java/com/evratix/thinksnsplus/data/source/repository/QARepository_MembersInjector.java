/*
 * Sets QARepository's four package-visible @Inject fields from one provider each, after
 * QARepository_Factory has constructed the object. The Q&A client is not touched here, because the
 * constructor already set it. The injector holds only providers, so every call asks each of them
 * again.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QARepository_MembersInjector implements MembersInjector<QARepository> {
  private final Provider<Application> mApplicationProvider;
  private final Provider<AlbumRepoProvider> mAlbumRepoProviderProvider;
  private final Provider<BaseRepoModule> mBaseRepoModuleProvider;
  private final Provider<UserRepository2> mUserRepository2Provider;

  /**
   * The asserts run only with assertions enabled; with them off, a null provider is stored and
   * fails at the first injection.
   */
  public QARepository_MembersInjector(Provider<Application> mApplicationProvider, Provider<AlbumRepoProvider> mAlbumRepoProviderProvider, Provider<BaseRepoModule> mBaseRepoModuleProvider, Provider<UserRepository2> mUserRepository2Provider) {
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mAlbumRepoProviderProvider != null;
    this.mAlbumRepoProviderProvider = mAlbumRepoProviderProvider;
    assert mBaseRepoModuleProvider != null;
    this.mBaseRepoModuleProvider = mBaseRepoModuleProvider;
    assert mUserRepository2Provider != null;
    this.mUserRepository2Provider = mUserRepository2Provider;
  }

  public static MembersInjector<QARepository> create(Provider<Application> mApplicationProvider, Provider<AlbumRepoProvider> mAlbumRepoProviderProvider, Provider<BaseRepoModule> mBaseRepoModuleProvider, Provider<UserRepository2> mUserRepository2Provider) {
    return new QARepository_MembersInjector(mApplicationProvider, mAlbumRepoProviderProvider, mBaseRepoModuleProvider, mUserRepository2Provider);
  }

  @Override
  public void injectMembers(QARepository instance) {
    // A null target throws NullPointerException with a message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, so a provider that throws leaves the later fields null.
    instance.mApplication = mApplicationProvider.get();
    instance.mAlbumRepoProvider = mAlbumRepoProviderProvider.get();
    instance.mBaseRepoModule = mBaseRepoModuleProvider.get();
    instance.mUserRepository2 = mUserRepository2Provider.get();
  }
}
