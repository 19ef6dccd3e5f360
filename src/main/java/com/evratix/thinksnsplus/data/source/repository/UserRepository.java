package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The user repository under its older name. */
public class UserRepository extends UserRepository2 {
    @Inject
    UserRepository2 mUserRepository2;

    @Inject
    public UserRepository(RemoteServiceManager serviceManager) {
        super(serviceManager);
    }
}
