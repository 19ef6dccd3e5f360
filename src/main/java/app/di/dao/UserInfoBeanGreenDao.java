package app.di.dao;

import android.app.Application;
import android.content.Context;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBeanDao;
import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;

import org.greenrobot.greendao.database.Database;

import javax.inject.Inject;

/** Local store of the users the app has seen, keyed by user id. */
public class UserInfoBeanGreenDao {
    private final UserInfoBeanDao mDao;

    @Inject
    public UserInfoBeanGreenDao(Application context) {
        mDao = BaseDaoCache.session(context).getUserInfoBeanDao();
    }

    /** The app's one community database, opened on first use and shared by the local stores. */
    static Database open(Context context) {
        return BaseDaoCache.session(context).getDatabase();
    }

    public UserInfoBean getSingleDataFromCache(Long userId) {
        return mDao.load(userId);
    }

    public long insertOrReplace(UserInfoBean userInfoBean) {
        return mDao.insertOrReplace(userInfoBean);
    }

    public void updateSingleData(UserInfoBean userInfoBean) {
        mDao.update(userInfoBean);
    }
}
