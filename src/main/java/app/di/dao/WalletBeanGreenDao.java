/*
 * Writes wallet rows through the greenDAO table handle taken from the application's BaseDaoCache
 * session.
 */
package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.WalletBean;
import com.evratix.thinksnsplus.data.beans.WalletBeanDao;


import javax.inject.Inject;

/** Local store of the signed-in user's wallet, one row per user. */
public class WalletBeanGreenDao {
    private final WalletBeanDao mDao;

    @Inject
    public WalletBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getWalletBeanDao();
    }

    /**
     * Stores the wallet, or overwrites the row that has the same key, and returns greenDAO's row
     * id.
     */
    public long insertOrReplace(WalletBean walletBean) {
        return mDao.insertOrReplace(walletBean);
    }
}
