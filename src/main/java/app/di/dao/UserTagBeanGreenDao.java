/*
 * Saves user tags through the greenDAO table handle taken from the application's BaseDaoCache
 * session.
 */
package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.UserTagBeanDao;


import javax.inject.Inject;

/** Local store of user tags, keyed by tag id. */
public class UserTagBeanGreenDao {
    private final UserTagBeanDao mDao;

    @Inject
    public UserTagBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getUserTagBeanDao();
    }

    /**
     * Writes the whole list in one transaction and replaces rows whose keys already exist, so the
     * list is written entirely or not at all.
     */
    public void saveMultiData(java.util.List<UserTagBean> userTagBeans) {
        mDao.insertOrReplaceInTx(userTagBeans);
    }
}
