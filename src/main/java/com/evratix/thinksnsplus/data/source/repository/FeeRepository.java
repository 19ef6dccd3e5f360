package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The fee repository; its user repository is set by FeeRepository_MembersInjector. */
public class FeeRepository {
    @Inject
    UserRepository2 mUserRepository2;

    @Inject
    public FeeRepository(RemoteServiceManager serviceManager) {
    }
}
