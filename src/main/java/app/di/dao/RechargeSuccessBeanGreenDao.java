package app.di.dao;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBeanDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.List;

import javax.inject.Inject;

/** Local store of the wallet bills, keyed by bill id. */
public class RechargeSuccessBeanGreenDao {
    private final RechargeSuccessBeanDao mDao;

    @Inject
    public RechargeSuccessBeanGreenDao(Application context) {
        Database db = UserInfoBeanGreenDao.open(context);
        RechargeSuccessBeanDao.createTable(db, true);
        mDao = new RechargeSuccessBeanDao(new DaoConfig(db, RechargeSuccessBeanDao.class));
    }

    public void saveMultiData(List<RechargeSuccessBean> data) {
        mDao.insertOrReplaceInTx(data);
    }
}
