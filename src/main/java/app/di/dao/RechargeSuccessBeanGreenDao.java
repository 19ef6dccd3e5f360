/*
 * Wraps the greenDAO DAO for bills, obtained from the session that BaseDaoCache.session returns.
 */
package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBeanDao;


import java.util.List;

import javax.inject.Inject;

/** Local store of the wallet bills, keyed by bill id. */
public class RechargeSuccessBeanGreenDao {
    private final RechargeSuccessBeanDao mDao;

    @Inject
    public RechargeSuccessBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getRechargeSuccessBeanDao();
    }

    /**
     * Writes the whole list in one transaction; a bill whose key is already stored overwrites its
     * row, so saving a page twice adds no duplicates.
     */
    public void saveMultiData(List<RechargeSuccessBean> data) {
        mDao.insertOrReplaceInTx(data);
    }
}
