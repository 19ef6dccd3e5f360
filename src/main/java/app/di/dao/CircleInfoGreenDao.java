/*
 * Saves circles through the DAO of the application's BaseDaoCache session, looked up once in the
 * constructor.
 */
package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.CircleInfo;
import com.evratix.thinksnsplus.data.beans.CircleInfoDao;


import javax.inject.Inject;

/** Local store of circles, keyed by circle id. */
public class CircleInfoGreenDao {
    private final CircleInfoDao mDao;

    @Inject
    public CircleInfoGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getCircleInfoDao();
    }

    public long insertOrReplace(CircleInfo circleInfo) {
        // Returns the result of the DAO's insertOrReplace unchanged.
        return mDao.insertOrReplace(circleInfo);
    }
}
