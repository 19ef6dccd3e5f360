/*
 * Wraps the wallet client's stickTop request as an Observable that subscribes on the I/O scheduler
 * and delivers on the Android main thread. The constructor carries no @Inject, so
 * SettingsRepositoryFactory calls it directly.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.remote.WalletClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The paid settings of the user's resources: pinning them on top. */
public class SettingsRepository {
    private final WalletClient mWalletClient;

    public SettingsRepository(RemoteServiceManager serviceManager) {
        mWalletClient = serviceManager.getWalletClient();
    }

    /**
     * All four arguments go to the client unchanged.
     */
    public Observable<Object> stickTop(String type, Long id, long amount, int day) {
        return mWalletClient.stickTop(type, id, amount, day).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
