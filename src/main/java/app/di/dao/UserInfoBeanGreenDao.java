package app.di.dao;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBeanDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import javax.inject.Inject;

/** Local store of the users the app has seen, keyed by user id. */
public class UserInfoBeanGreenDao {
    private static final String DB_NAME = "thinksns.db";
    private static Database sDatabase;

    private final UserInfoBeanDao mDao;

    @Inject
    public UserInfoBeanGreenDao(Application context) {
        Database db = open(context);
        UserInfoBeanDao.createTable(db, true);
        mDao = new UserInfoBeanDao(new DaoConfig(db, UserInfoBeanDao.class));
    }

    /** The app's one community database, opened on first use and shared by the local stores. */
    static synchronized Database open(Context context) {
        if (sDatabase == null || !((SQLiteDatabase) sDatabase.getRawDatabase()).isOpen()) {
            sDatabase = new StandardDatabase(context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null));
        }
        return sDatabase;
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
