package app.di.dao;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.UserTagBeanDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import javax.inject.Inject;

/** Local store of user tags, keyed by tag id. */
public class UserTagBeanGreenDao {
    private final UserTagBeanDao mDao;

    @Inject
    public UserTagBeanGreenDao(Application context) {
        Database db = UserInfoBeanGreenDao.open(context);
        UserTagBeanDao.createTable(db, true);
        mDao = new UserTagBeanDao(new DaoConfig(db, UserTagBeanDao.class));
    }

    public UserTagBean getSingleDataFromCache(Long id) {
        return mDao.load(id);
    }

    public long insertOrReplace(UserTagBean userTagBean) {
        return mDao.insertOrReplace(userTagBean);
    }
}
