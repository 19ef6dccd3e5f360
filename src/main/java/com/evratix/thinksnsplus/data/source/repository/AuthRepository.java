package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The password repository the password and account-binding presenters are given; the components build it from the service manager. */
public class AuthRepository {
    @Inject
    public AuthRepository(RemoteServiceManager serviceManager) {
    }
}
