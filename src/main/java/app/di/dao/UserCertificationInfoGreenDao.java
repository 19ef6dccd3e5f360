/*
 * Gives write access to the greenDAO table of UserCertificationInfo rows, using the table handle
 * that BaseDaoCache's session for the application hands out when the object is built.
 */
package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserCertificationInfo;
import com.evratix.thinksnsplus.data.beans.UserCertificationInfoDao;


import javax.inject.Inject;

/** Local store of the user's certification, keyed by its id. */
public class UserCertificationInfoGreenDao {
    private final UserCertificationInfoDao mDao;

    @Inject
    public UserCertificationInfoGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getUserCertificationInfoDao();
    }

    /**
     * Inserts the row, or replaces the row already stored under the same key, and returns the row
     * id that greenDAO reports.
     */
    public long insertOrReplace(UserCertificationInfo userCertificationInfo) {
        return mDao.insertOrReplace(userCertificationInfo);
    }
}
