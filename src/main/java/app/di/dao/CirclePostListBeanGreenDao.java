package app.di.dao;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.CirclePostListBean;
import com.evratix.thinksnsplus.data.beans.CirclePostListBeanDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import javax.inject.Inject;

/** Local store of circle posts, keyed by post id. */
public class CirclePostListBeanGreenDao {
    /** The comments store, injected by CirclePostListBeanGreenDao_MembersInjector. */
    @Inject
    CirclePostCommentBeanGreenDao mCirclePostCommentBeanGreenDao;

    private final CirclePostListBeanDao mDao;

    @Inject
    public CirclePostListBeanGreenDao(Application context) {
        Database db = UserInfoBeanGreenDao.open(context);
        CirclePostListBeanDao.createTable(db, true);
        mDao = new CirclePostListBeanDao(new DaoConfig(db, CirclePostListBeanDao.class));
    }

    public CirclePostListBean getSingleDataFromCache(Long id) {
        return mDao.load(id);
    }

    public long insertOrReplace(CirclePostListBean circlePostListBean) {
        return mDao.insertOrReplace(circlePostListBean);
    }
}
