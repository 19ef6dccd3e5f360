/*
 * Saves circle-post comments through the DAO that the application's BaseDaoCache session returns;
 * the DAO is fetched once, when Dagger calls the @Inject constructor.
 */
package app.di.dao;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import android.app.Application;

import com.evratix.thinksnsplus.data.beans.CirclePostCommentBean;
import com.evratix.thinksnsplus.data.beans.CirclePostCommentBeanDao;


import javax.inject.Inject;

/** Local store of comments on circle posts, keyed by comment id. */
public class CirclePostCommentBeanGreenDao {
    private final CirclePostCommentBeanDao mDao;

    @Inject
    public CirclePostCommentBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getCirclePostCommentBeanDao();
    }

    public long insertOrReplace(CirclePostCommentBean circlePostCommentBean) {
        // Passes the result of the DAO's insertOrReplace back to the caller as it is.
        return mDao.insertOrReplace(circlePostCommentBean);
    }
}
