/*
 * The auth repository that receives the RemoteServiceManager through its constructor and
 * twenty-three more objects through field injection: the Application and twenty-two stores and
 * factories. Building it takes two steps. AppRepository_Factory first calls the constructor, then
 * AppRepository_MembersInjector writes every field marked @Inject. Any code that needs these
 * fields must therefore run after both steps, never during construction.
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
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import app.di.factory.AuthRepository2;

import javax.inject.Inject;

/** The auth repository under the name the com.evratix presenters inject; its local stores are set by AppRepository_MembersInjector. */
public class AppRepository extends AuthRepository2 {
    /**
     * These fields are package-private rather than private because AppRepository_MembersInjector,
     * in the same package, assigns them directly; a private field would break that assignment.
     */
    @Inject
    Application mApplication;
    @Inject
    AccountSourceFactory mAccountSourceFactory;
    @Inject
    LocalDataSource mLocalDataSource;
    @Inject
    ChatDataSource mChatDataSource;
    @Inject
    CacheDataSource mCacheDataSource;
    @Inject
    FileDataSourceModule mFileDataSourceModule;
    @Inject
    CommentDataSource2 mCommentDataSource2;
    @Inject
    ChannelDataSource mChannelDataSource;
    @Inject
    ChatRemoteSource mChatRemoteSource;
    @Inject
    AccountDataSourceModule mAccountDataSourceModule;
    @Inject
    BadgeLocalSource mBadgeLocalSource;
    @Inject
    DeviceDataSourceModule mDeviceDataSourceModule;
    @Inject
    FavoriteLocalSource mFavoriteLocalSource;
    @Inject
    LocalDataSource2 mLocalDataSource2;
    @Inject
    AlbumRepoProvider mAlbumRepoProvider;
    @Inject
    BaseRepoModule mBaseRepoModule;
    @Inject
    CurrencyDataSourceModule mCurrencyDataSourceModule;
    @Inject
    ApiServiceModule mApiServiceModule;
    @Inject
    CacheModule mCacheModule;
    @Inject
    CircleMemberDataSource mCircleMemberDataSource;
    @Inject
    BadgeLocalFactory mBadgeLocalFactory;
    @Inject
    CommentRepoProvider mCommentRepoProvider;
    @Inject
    ConfigLocalFactory mConfigLocalFactory;

    /**
     * This is the constructor the injector calls. The manager is passed on to the AuthRepository2
     * constructor and is not stored in this class.
     */
    @Inject
    public AppRepository(RemoteServiceManager serviceManager) {
        // This runs before any @Inject field has been set, so nothing reached from the constructor
        // chain can rely on those fields; at this point they are all still null.
        super(serviceManager);
    }
}
