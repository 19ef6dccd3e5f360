package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

/** The account repository the e-mail code presenter is given; the components build it from the service manager. */
public class AccountRepository {
    @Inject
    public AccountRepository(RemoteServiceManager serviceManager) {
    }
}
