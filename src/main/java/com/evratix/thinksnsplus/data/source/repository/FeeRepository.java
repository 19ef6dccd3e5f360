package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.evratix.thinksnsplus.data.beans.WalletBean;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.remote.WalletClient;

import javax.inject.Inject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The fee repository (the wallet's balance and recharges); its user repository is set by FeeRepository_MembersInjector. */
public class FeeRepository {
    @Inject
    UserRepository2 mUserRepository2;
    private final WalletClient mWalletClient;

    @Inject
    public FeeRepository(RemoteServiceManager serviceManager) {
        mWalletClient = serviceManager.getWalletClient();
    }

    public Observable<WalletBean> getBalance() {
        return mWalletClient.getBalance().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RechargeSuccessBean> recharge(long amount) {
        return mWalletClient.recharge(amount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
