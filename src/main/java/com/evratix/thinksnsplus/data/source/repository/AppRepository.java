package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import app.di.factory.AuthRepository2;

import javax.inject.Inject;

/** The auth repository under the name the com.evratix presenters inject. */
public class AppRepository extends AuthRepository2 {
    @Inject
    public AppRepository(RemoteServiceManager serviceManager) {
        super(serviceManager);
    }
}
