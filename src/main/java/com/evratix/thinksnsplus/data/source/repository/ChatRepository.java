package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;


import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The chat repository; its user and local stores are set by ChatRepository_MembersInjector. */
public class ChatRepository {
    @Inject
    UserRepository2 mUserRepository2;
    @Inject
    LocalDataSource2 mLocalDataSource2;
    @Inject
    Application mApplication;

    @Inject
    public ChatRepository(RemoteServiceManager serviceManager) {
    }
}
