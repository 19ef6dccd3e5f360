package app.di.dao;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicBean;
import com.evratix.thinksnsplus.data.beans.DynamicBeanDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import javax.inject.Inject;

/** Local store of dynamics, keyed by feed_mark. */
public class DynamicBeanGreenDao {
    private final DynamicBeanDao mDao;

    @Inject
    public DynamicBeanGreenDao(Application context) {
        Database db = UserInfoBeanGreenDao.open(context);
        DynamicBeanDao.createTable(db, true);
        mDao = new DynamicBeanDao(new DaoConfig(db, DynamicBeanDao.class));
    }

    public DynamicBean getSingleDataFromCache(Long feed_mark) {
        return mDao.load(feed_mark);
    }

    public long insertOrReplace(DynamicBean dynamicBean) {
        return mDao.insertOrReplace(dynamicBean);
    }
}
