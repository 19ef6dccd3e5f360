package app.di.dao;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.CircleInfo;
import com.evratix.thinksnsplus.data.beans.CircleInfoDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import javax.inject.Inject;

/** Local store of circles, keyed by circle id. */
public class CircleInfoGreenDao {
    private final CircleInfoDao mDao;

    @Inject
    public CircleInfoGreenDao(Application context) {
        Database db = UserInfoBeanGreenDao.open(context);
        CircleInfoDao.createTable(db, true);
        mDao = new CircleInfoDao(new DaoConfig(db, CircleInfoDao.class));
    }

    public CircleInfo getSingleDataFromCache(Long id) {
        return mDao.load(id);
    }

    public long insertOrReplace(CircleInfo circleInfo) {
        return mDao.insertOrReplace(circleInfo);
    }
}
