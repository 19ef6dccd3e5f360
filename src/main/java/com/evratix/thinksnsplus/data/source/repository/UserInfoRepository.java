/*
 * Passes only the RemoteServiceManager to UserInfoRepository2; the local data source and the
 * account module arrive afterwards through field injection.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AccountDataSourceModule;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import app.di.factory.UserInfoRepository2;

import javax.inject.Inject;

/** The community user repository under the name the com.evratix components inject. */
public class UserInfoRepository extends UserInfoRepository2 {
    @Inject
    LocalDataSource2 mLocalDataSource2;
    @Inject
    AccountDataSourceModule mAccountDataSourceModule;

    /**
     * mLocalDataSource2 and mAccountDataSourceModule are still null here;
     * UserInfoRepository_MembersInjector sets them after this constructor returns.
     */
    @Inject
    public UserInfoRepository(RemoteServiceManager serviceManager, Application application) {
        super(serviceManager);
    }
}
