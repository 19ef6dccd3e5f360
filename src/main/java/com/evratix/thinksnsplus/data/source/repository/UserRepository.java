package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The user repository under its older name; it holds the UserRepository2 its members injector gives it. */
public class UserRepository {
    @Inject
    UserRepository2 mUserRepository2;

    @Inject
    public UserRepository(RemoteServiceManager serviceManager) {
    }
}
