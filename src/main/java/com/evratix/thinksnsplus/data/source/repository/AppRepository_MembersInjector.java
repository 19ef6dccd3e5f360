/*
 * Fills the twenty-three injected fields of an AppRepository after it has been constructed. The
 * constructor stores one Provider per field, in the order the fields are declared in
 * AppRepository. injectMembers rejects a null target, then asks each provider for one value and
 * writes it straight into the matching package-private field. AppRepository_Factory calls
 * injectMembers on each new repository before handing it out, so no repository leaves the factory
 * with its fields unset.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import com.evratix.thinksnsplus.data.source.cache.FileDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.AlbumRepoProvider;
import com.evratix.thinksnsplus.data.source.local.ApiServiceModule;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.local.BadgeLocalSource;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.local.CacheDataSource;
import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.ChannelDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatDataSource;
import com.evratix.thinksnsplus.data.source.local.ChatRemoteSource;
import com.evratix.thinksnsplus.data.source.local.CircleMemberDataSource;
import com.evratix.thinksnsplus.data.source.local.CommentDataSource2;
import com.evratix.thinksnsplus.data.source.local.CommentRepoProvider;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalFactory;
import com.evratix.thinksnsplus.data.source.local.CurrencyDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.DeviceDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.FavoriteLocalSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One injector serves every AppRepository built from it, because it holds only providers and no
 * state tied to a single repository.
 */
public final class AppRepository_MembersInjector implements MembersInjector<AppRepository> {
  /**
   * There is one provider per field, each named after its field. Keeping providers instead of
   * values means every injection asks for a fresh value; whether that value is shared or new
   * depends on the provider's binding, not on this class.
   */
  private final Provider<Application> mApplicationProvider;
  private final Provider<AccountSourceFactory> mAccountSourceFactoryProvider;
  private final Provider<LocalDataSource> mLocalDataSourceProvider;
  private final Provider<ChatDataSource> mChatDataSourceProvider;
  private final Provider<CacheDataSource> mCacheDataSourceProvider;
  private final Provider<FileDataSourceModule> mFileDataSourceModuleProvider;
  private final Provider<CommentDataSource2> mCommentDataSource2Provider;
  private final Provider<ChannelDataSource> mChannelDataSourceProvider;
  private final Provider<ChatRemoteSource> mChatRemoteSourceProvider;
  private final Provider<AccountDataSourceModule> mAccountDataSourceModuleProvider;
  private final Provider<BadgeLocalSource> mBadgeLocalSourceProvider;
  private final Provider<DeviceDataSourceModule> mDeviceDataSourceModuleProvider;
  private final Provider<FavoriteLocalSource> mFavoriteLocalSourceProvider;
  private final Provider<LocalDataSource2> mLocalDataSource2Provider;
  private final Provider<AlbumRepoProvider> mAlbumRepoProviderProvider;
  private final Provider<BaseRepoModule> mBaseRepoModuleProvider;
  private final Provider<CurrencyDataSourceModule> mCurrencyDataSourceModuleProvider;
  private final Provider<ApiServiceModule> mApiServiceModuleProvider;
  private final Provider<CacheModule> mCacheModuleProvider;
  private final Provider<CircleMemberDataSource> mCircleMemberDataSourceProvider;
  private final Provider<BadgeLocalFactory> mBadgeLocalFactoryProvider;
  private final Provider<CommentRepoProvider> mCommentRepoProviderProvider;
  private final Provider<ConfigLocalFactory> mConfigLocalFactoryProvider;

  /**
   * The parameters match the fields in order. Each has a different generic Provider type, and
   * Provider is invariant, so swapping two arguments fails to compile instead of filling the wrong
   * field.
   */
  public AppRepository_MembersInjector(Provider<Application> mApplicationProvider, Provider<AccountSourceFactory> mAccountSourceFactoryProvider, Provider<LocalDataSource> mLocalDataSourceProvider, Provider<ChatDataSource> mChatDataSourceProvider, Provider<CacheDataSource> mCacheDataSourceProvider, Provider<FileDataSourceModule> mFileDataSourceModuleProvider, Provider<CommentDataSource2> mCommentDataSource2Provider, Provider<ChannelDataSource> mChannelDataSourceProvider, Provider<ChatRemoteSource> mChatRemoteSourceProvider, Provider<AccountDataSourceModule> mAccountDataSourceModuleProvider, Provider<BadgeLocalSource> mBadgeLocalSourceProvider, Provider<DeviceDataSourceModule> mDeviceDataSourceModuleProvider, Provider<FavoriteLocalSource> mFavoriteLocalSourceProvider, Provider<LocalDataSource2> mLocalDataSource2Provider, Provider<AlbumRepoProvider> mAlbumRepoProviderProvider, Provider<BaseRepoModule> mBaseRepoModuleProvider, Provider<CurrencyDataSourceModule> mCurrencyDataSourceModuleProvider, Provider<ApiServiceModule> mApiServiceModuleProvider, Provider<CacheModule> mCacheModuleProvider, Provider<CircleMemberDataSource> mCircleMemberDataSourceProvider, Provider<BadgeLocalFactory> mBadgeLocalFactoryProvider, Provider<CommentRepoProvider> mCommentRepoProviderProvider, Provider<ConfigLocalFactory> mConfigLocalFactoryProvider) {
    // Each assert guards one provider, but only when assertions are enabled. Without them a null
    // provider is stored silently, and the NullPointerException only appears when injectMembers
    // calls its get().
    assert mApplicationProvider != null;
    this.mApplicationProvider = mApplicationProvider;
    assert mAccountSourceFactoryProvider != null;
    this.mAccountSourceFactoryProvider = mAccountSourceFactoryProvider;
    // The same pairing holds all the way down: check one provider, then store it in the field of
    // the same name.
    assert mLocalDataSourceProvider != null;
    this.mLocalDataSourceProvider = mLocalDataSourceProvider;
    assert mChatDataSourceProvider != null;
    this.mChatDataSourceProvider = mChatDataSourceProvider;
    assert mCacheDataSourceProvider != null;
    this.mCacheDataSourceProvider = mCacheDataSourceProvider;
    assert mFileDataSourceModuleProvider != null;
    this.mFileDataSourceModuleProvider = mFileDataSourceModuleProvider;
    assert mCommentDataSource2Provider != null;
    this.mCommentDataSource2Provider = mCommentDataSource2Provider;
    assert mChannelDataSourceProvider != null;
    this.mChannelDataSourceProvider = mChannelDataSourceProvider;
    assert mChatRemoteSourceProvider != null;
    this.mChatRemoteSourceProvider = mChatRemoteSourceProvider;
    assert mAccountDataSourceModuleProvider != null;
    this.mAccountDataSourceModuleProvider = mAccountDataSourceModuleProvider;
    assert mBadgeLocalSourceProvider != null;
    this.mBadgeLocalSourceProvider = mBadgeLocalSourceProvider;
    assert mDeviceDataSourceModuleProvider != null;
    this.mDeviceDataSourceModuleProvider = mDeviceDataSourceModuleProvider;
    assert mFavoriteLocalSourceProvider != null;
    this.mFavoriteLocalSourceProvider = mFavoriteLocalSourceProvider;
    assert mLocalDataSource2Provider != null;
    this.mLocalDataSource2Provider = mLocalDataSource2Provider;
    assert mAlbumRepoProviderProvider != null;
    this.mAlbumRepoProviderProvider = mAlbumRepoProviderProvider;
    assert mBaseRepoModuleProvider != null;
    this.mBaseRepoModuleProvider = mBaseRepoModuleProvider;
    assert mCurrencyDataSourceModuleProvider != null;
    this.mCurrencyDataSourceModuleProvider = mCurrencyDataSourceModuleProvider;
    assert mApiServiceModuleProvider != null;
    this.mApiServiceModuleProvider = mApiServiceModuleProvider;
    assert mCacheModuleProvider != null;
    this.mCacheModuleProvider = mCacheModuleProvider;
    assert mCircleMemberDataSourceProvider != null;
    this.mCircleMemberDataSourceProvider = mCircleMemberDataSourceProvider;
    assert mBadgeLocalFactoryProvider != null;
    this.mBadgeLocalFactoryProvider = mBadgeLocalFactoryProvider;
    assert mCommentRepoProviderProvider != null;
    this.mCommentRepoProviderProvider = mCommentRepoProviderProvider;
    // This last pair covers the twenty-third field. A new AppRepository field needs a parameter,
    // an assert and an assignment here, plus a parameter in create and a line in injectMembers.
    assert mConfigLocalFactoryProvider != null;
    this.mConfigLocalFactoryProvider = mConfigLocalFactoryProvider;
  }

  /**
   * A static entry point that passes all twenty-three providers unchanged to the constructor. It
   * returns the injector as a MembersInjector<AppRepository>, which is the type
   * AppRepository_Factory accepts.
   */
  public static MembersInjector<AppRepository> create(Provider<Application> mApplicationProvider, Provider<AccountSourceFactory> mAccountSourceFactoryProvider, Provider<LocalDataSource> mLocalDataSourceProvider, Provider<ChatDataSource> mChatDataSourceProvider, Provider<CacheDataSource> mCacheDataSourceProvider, Provider<FileDataSourceModule> mFileDataSourceModuleProvider, Provider<CommentDataSource2> mCommentDataSource2Provider, Provider<ChannelDataSource> mChannelDataSourceProvider, Provider<ChatRemoteSource> mChatRemoteSourceProvider, Provider<AccountDataSourceModule> mAccountDataSourceModuleProvider, Provider<BadgeLocalSource> mBadgeLocalSourceProvider, Provider<DeviceDataSourceModule> mDeviceDataSourceModuleProvider, Provider<FavoriteLocalSource> mFavoriteLocalSourceProvider, Provider<LocalDataSource2> mLocalDataSource2Provider, Provider<AlbumRepoProvider> mAlbumRepoProviderProvider, Provider<BaseRepoModule> mBaseRepoModuleProvider, Provider<CurrencyDataSourceModule> mCurrencyDataSourceModuleProvider, Provider<ApiServiceModule> mApiServiceModuleProvider, Provider<CacheModule> mCacheModuleProvider, Provider<CircleMemberDataSource> mCircleMemberDataSourceProvider, Provider<BadgeLocalFactory> mBadgeLocalFactoryProvider, Provider<CommentRepoProvider> mCommentRepoProviderProvider, Provider<ConfigLocalFactory> mConfigLocalFactoryProvider) {
    return new AppRepository_MembersInjector(mApplicationProvider, mAccountSourceFactoryProvider, mLocalDataSourceProvider, mChatDataSourceProvider, mCacheDataSourceProvider, mFileDataSourceModuleProvider, mCommentDataSource2Provider, mChannelDataSourceProvider, mChatRemoteSourceProvider, mAccountDataSourceModuleProvider, mBadgeLocalSourceProvider, mDeviceDataSourceModuleProvider, mFavoriteLocalSourceProvider, mLocalDataSource2Provider, mAlbumRepoProviderProvider, mBaseRepoModuleProvider, mCurrencyDataSourceModuleProvider, mApiServiceModuleProvider, mCacheModuleProvider, mCircleMemberDataSourceProvider, mBadgeLocalFactoryProvider, mCommentRepoProviderProvider, mConfigLocalFactoryProvider);
  }

  /**
   * AppRepository_Factory.get calls this right after the constructor. Calling it again on the same
   * repository overwrites every field with a new value from its provider.
   */
  @Override
  public void injectMembers(AppRepository instance) {
    // A null target is refused before any provider is touched, so a failed call runs no provider's
    // get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs here, at injection time, not when the injector was created. If one provider
    // throws, the sequence stops there: earlier fields are already set and later ones stay null.
    instance.mApplication = mApplicationProvider.get();
    instance.mAccountSourceFactory = mAccountSourceFactoryProvider.get();
    instance.mLocalDataSource = mLocalDataSourceProvider.get();
    instance.mChatDataSource = mChatDataSourceProvider.get();
    instance.mCacheDataSource = mCacheDataSourceProvider.get();
    instance.mFileDataSourceModule = mFileDataSourceModuleProvider.get();
    instance.mCommentDataSource2 = mCommentDataSource2Provider.get();
    instance.mChannelDataSource = mChannelDataSourceProvider.get();
    instance.mChatRemoteSource = mChatRemoteSourceProvider.get();
    // Fields are assigned in the same order they are declared in AppRepository, with exactly one
    // provider call per field.
    instance.mAccountDataSourceModule = mAccountDataSourceModuleProvider.get();
    instance.mBadgeLocalSource = mBadgeLocalSourceProvider.get();
    instance.mDeviceDataSourceModule = mDeviceDataSourceModuleProvider.get();
    instance.mFavoriteLocalSource = mFavoriteLocalSourceProvider.get();
    // mLocalDataSource2 has its own provider, separate from mLocalDataSource's, so the two fields
    // get whatever values their own bindings give.
    instance.mLocalDataSource2 = mLocalDataSource2Provider.get();
    instance.mAlbumRepoProvider = mAlbumRepoProviderProvider.get();
    instance.mBaseRepoModule = mBaseRepoModuleProvider.get();
    instance.mCurrencyDataSourceModule = mCurrencyDataSourceModuleProvider.get();
    instance.mApiServiceModule = mApiServiceModuleProvider.get();
    instance.mCacheModule = mCacheModuleProvider.get();
    instance.mCircleMemberDataSource = mCircleMemberDataSourceProvider.get();
    instance.mBadgeLocalFactory = mBadgeLocalFactoryProvider.get();
    instance.mCommentRepoProvider = mCommentRepoProviderProvider.get();
    // This is the last write. Once injectMembers returns normally, all twenty-three fields hold
    // what their providers returned, including null if a provider returned null.
    instance.mConfigLocalFactory = mConfigLocalFactoryProvider.get();
  }
}
