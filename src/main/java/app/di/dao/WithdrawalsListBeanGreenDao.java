package app.di.dao;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;
import com.evratix.thinksnsplus.data.beans.WithdrawalsListBeanDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

import javax.inject.Inject;

/** Local store of the user's withdrawals, keyed by withdrawal id. */
public class WithdrawalsListBeanGreenDao {
    private final WithdrawalsListBeanDao mDao;

    @Inject
    public WithdrawalsListBeanGreenDao(Application context) {
        Database db = UserInfoBeanGreenDao.open(context);
        WithdrawalsListBeanDao.createTable(db, true);
        mDao = new WithdrawalsListBeanDao(new DaoConfig(db, WithdrawalsListBeanDao.class));
    }

    public void saveMultiData(List<WithdrawalsListBean> data) {
        mDao.insertOrReplaceInTx(data);
    }

    public List<WithdrawalsListBean> getMultiDataFromCache() {
        return mDao.loadAll();
    }
}
