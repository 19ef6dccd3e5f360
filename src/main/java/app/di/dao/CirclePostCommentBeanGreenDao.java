package app.di.dao;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.CirclePostCommentBean;
import com.evratix.thinksnsplus.data.beans.CirclePostCommentBeanDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import javax.inject.Inject;

/** Local store of comments on circle posts, keyed by comment id. */
public class CirclePostCommentBeanGreenDao {
    private final CirclePostCommentBeanDao mDao;

    @Inject
    public CirclePostCommentBeanGreenDao(Application context) {
        Database db = UserInfoBeanGreenDao.open(context);
        CirclePostCommentBeanDao.createTable(db, true);
        mDao = new CirclePostCommentBeanDao(new DaoConfig(db, CirclePostCommentBeanDao.class));
    }

    public CirclePostCommentBean getSingleDataFromCache(Long id) {
        return mDao.load(id);
    }

    public long insertOrReplace(CirclePostCommentBean circlePostCommentBean) {
        return mDao.insertOrReplace(circlePostCommentBean);
    }
}
