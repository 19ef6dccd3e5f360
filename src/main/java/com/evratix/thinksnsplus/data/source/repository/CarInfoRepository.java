package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The vehicle information repository; its application is set by CarInfoRepository_MembersInjector. */
public class CarInfoRepository {
    @Inject
    Application mApplication;

    @Inject
    public CarInfoRepository(RemoteServiceManager serviceManager) {
    }
}
