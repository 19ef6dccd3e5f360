package app.di.dao;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.WalletBean;
import com.evratix.thinksnsplus.data.beans.WalletBeanDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import javax.inject.Inject;

/** Local store of the signed-in user's wallet, one row per user. */
public class WalletBeanGreenDao {
    private final WalletBeanDao mDao;

    @Inject
    public WalletBeanGreenDao(Application context) {
        Database db = UserInfoBeanGreenDao.open(context);
        WalletBeanDao.createTable(db, true);
        mDao = new WalletBeanDao(new DaoConfig(db, WalletBeanDao.class));
    }

    public long insertOrReplace(WalletBean walletBean) {
        return mDao.insertOrReplace(walletBean);
    }
}
