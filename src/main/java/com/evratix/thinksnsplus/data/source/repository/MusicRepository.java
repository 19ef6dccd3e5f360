package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.BadgeLocalFactory;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The music repository; its user repository and local store are set by MusicRepository_MembersInjector. */
public class MusicRepository {
    @Inject
    Application mApplication;
    @Inject
    UserRepository2 mUserRepository2;
    @Inject
    BadgeLocalFactory mBadgeLocalFactory;

    @Inject
    public MusicRepository(RemoteServiceManager serviceManager) {
    }
}
