package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The account repository the e-mail code presenter is given; the components build it from the service manager. */
public class AccountRepository {
    private final RemoteServiceManager mServiceManager;

    @Inject
    public AccountRepository(RemoteServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /** Has a registration code sent to an e-mail address that has no account yet. */
    public Observable<Object> getNonMemberVerifyCodeByEmail(String email) {
        return mServiceManager.getRegisterClient().getNonMemberVerifyCodeByEmail(email)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
