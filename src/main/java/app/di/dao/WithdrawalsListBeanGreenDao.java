/*
 * Saves and reads back withdrawal rows through the greenDAO table handle taken from the
 * application's BaseDaoCache session.
 */
package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;
import com.evratix.thinksnsplus.data.beans.WithdrawalsListBeanDao;


import java.util.List;

import javax.inject.Inject;

/** Local store of the user's withdrawals, keyed by withdrawal id. */
public class WithdrawalsListBeanGreenDao {
    private final WithdrawalsListBeanDao mDao;

    @Inject
    public WithdrawalsListBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getWithdrawalsListBeanDao();
    }

    public void saveMultiData(List<WithdrawalsListBean> data) {
        // Writes the list in one transaction and replaces rows that have matching keys, so either
        // all of it is saved or none of it is.
        mDao.insertOrReplaceInTx(data);
    }

    public List<WithdrawalsListBean> getMultiDataFromCache() {
        // Returns every stored row, not only the latest page. The list is empty when nothing has
        // been saved.
        return mDao.loadAll();
    }
}
