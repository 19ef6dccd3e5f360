package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.CustomerBean;
import com.evratix.thinksnsplus.data.source.local.AccountSourceFactory;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource2;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import app.di.factory.UserInfoRepository2;
import com.renvenix.data.beans.BaseResult;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

/** The community user repository as the presenters of the com.evratix modules inject it. */
public class UserRepository2 extends UserInfoRepository2 {
    @Inject
    LocalDataSource2 mLocalDataSource2;
    @Inject
    AccountSourceFactory mAccountSourceFactory;
    @Inject
    AppRepository mAppRepository;
    @Inject
    Application mApplication;
    @Inject
    CoverRepository mCoverRepository;

    @Inject
    public UserRepository2(RemoteServiceManager serviceManager) {
        super(serviceManager);
    }

    /** The customer-service account the message center opens a chat with. */
    public Observable<BaseResult<CustomerBean>> getCustomerInfo() {
        return mServiceManager.getUserInfoClient().getCustomerInfo()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
