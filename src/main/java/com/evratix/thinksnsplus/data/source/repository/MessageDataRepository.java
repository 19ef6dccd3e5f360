package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/**
 * The message centre's data; the tree names no call of it beyond its injection.
 */
public class MessageDataRepository {
    @Inject
    Application mApplication;
    @Inject
    UserRepository2 mUserRepository2;
    @Inject
    LocalDataSource2 mLocalDataSource2;
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public MessageDataRepository(RemoteServiceManager serviceManager) {
    }
}
