/*
 * Saves circle posts through the DAO of the application's BaseDaoCache session and also holds the
 * comment store. That field is filled by the members injector after the constructor returns, so it
 * is still null while the constructor runs.
 */
package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.CirclePostListBean;
import com.evratix.thinksnsplus.data.beans.CirclePostListBeanDao;


import javax.inject.Inject;

/** Local store of circle posts, keyed by post id. */
public class CirclePostListBeanGreenDao {
    /** The comments store, injected by CirclePostListBeanGreenDao_MembersInjector. */
    @Inject
    CirclePostCommentBeanGreenDao mCirclePostCommentBeanGreenDao;

    /**
     * Set once in the constructor and never replaced.
     */
    private final CirclePostListBeanDao mDao;

    @Inject
    public CirclePostListBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getCirclePostListBeanDao();
    }

    public long insertOrReplace(CirclePostListBean circlePostListBean) {
        return mDao.insertOrReplace(circlePostListBean);
    }
}
