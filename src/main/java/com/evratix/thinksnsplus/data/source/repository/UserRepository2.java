package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import app.di.factory.UserInfoRepository2;

import javax.inject.Inject;

/** The community user repository as the presenters of the com.evratix modules inject it. */
public class UserRepository2 extends UserInfoRepository2 {
    @Inject
    public UserRepository2(RemoteServiceManager serviceManager) {
        super(serviceManager);
    }
}
