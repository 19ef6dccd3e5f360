package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import app.di.factory.UserInfoRepository2;

import javax.inject.Inject;

/** The community user repository under the name the com.evratix components inject. */
public class UserInfoRepository extends UserInfoRepository2 {
    @Inject
    public UserInfoRepository(RemoteServiceManager serviceManager) {
        super(serviceManager);
    }
}
