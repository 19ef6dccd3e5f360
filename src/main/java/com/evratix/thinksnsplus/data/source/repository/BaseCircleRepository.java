package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.CacheModule;
import com.evratix.thinksnsplus.data.source.local.LocalStore;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The circle repository; its fields are set by BaseCircleRepositoryMembersInjector after construction. */
public class BaseCircleRepository {
    @Inject
    Application application;
    @Inject
    UserRepository2 userRepository;
    @Inject
    CacheModule cacheModule;
    @Inject
    LocalStore localStore;

    @Inject
    public BaseCircleRepository(RemoteServiceManager serviceManager) {
    }
}
