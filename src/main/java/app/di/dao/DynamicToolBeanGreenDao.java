package app.di.dao;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicToolBean;
import com.evratix.thinksnsplus.data.beans.DynamicToolBeanDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import javax.inject.Inject;

/** Local store of the counters of dynamics, keyed by feed_mark. */
public class DynamicToolBeanGreenDao {
    private final DynamicToolBeanDao mDao;

    @Inject
    public DynamicToolBeanGreenDao(Application context) {
        Database db = UserInfoBeanGreenDao.open(context);
        DynamicToolBeanDao.createTable(db, true);
        mDao = new DynamicToolBeanDao(new DaoConfig(db, DynamicToolBeanDao.class));
    }

    public DynamicToolBean getSingleDataFromCache(Long feed_mark) {
        return mDao.load(feed_mark);
    }

    public long insertOrReplace(DynamicToolBean dynamicToolBean) {
        return mDao.insertOrReplace(dynamicToolBean);
    }
}
