package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.cache.ThemeSource;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The chat groups' repository as the presenters inject it; none of them calls it yet. */
public class GroupRepository {
    @Inject
    Application mApplication;
    @Inject
    UserRepository2 mUserRepository2;
    @Inject
    LocalDataSource2 mLocalDataSource2;
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    ThemeSource mThemeSource;

    @Inject
    public GroupRepository(RemoteServiceManager serviceManager) {
    }
}
