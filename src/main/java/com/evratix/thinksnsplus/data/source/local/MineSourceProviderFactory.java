/*
 * The constructor looks up the certification DAO once from BaseDaoCache's session for the
 * application, and every save goes through that one DAO.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserCertificationInfo;
import com.evratix.thinksnsplus.data.beans.UserCertificationInfoDao;
import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;

import javax.inject.Inject;

/** Local store of the signed-in user's certification, in the community database. */
public class MineSourceProviderFactory {
    private final UserCertificationInfoDao mDao;

    @Inject
    public MineSourceProviderFactory(Application context) {
        mDao = BaseDaoCache.session(context).getUserCertificationInfoDao();
    }

    public void saveCertificationInfo(UserCertificationInfo certificationInfo) {
        // insertOrReplace overwrites a row with the same key, so saving one certification twice
        // leaves a single row.
        mDao.insertOrReplace(certificationInfo);
    }
}
