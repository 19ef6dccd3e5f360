package app.di.dao;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.CommentedBean;
import com.evratix.thinksnsplus.data.beans.CommentedBeanDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import javax.inject.Inject;

/** Local store of the comments the user received, keyed by comment id. */
public class CommentedBeanGreenDao {
    private final CommentedBeanDao mDao;

    @Inject
    public CommentedBeanGreenDao(Application context) {
        Database db = UserInfoBeanGreenDao.open(context);
        CommentedBeanDao.createTable(db, true);
        mDao = new CommentedBeanDao(new DaoConfig(db, CommentedBeanDao.class));
    }

    public CommentedBean getSingleDataFromCache(Long id) {
        return mDao.load(id);
    }

    public long insertOrReplace(CommentedBean commentedBean) {
        return mDao.insertOrReplace(commentedBean);
    }
}
