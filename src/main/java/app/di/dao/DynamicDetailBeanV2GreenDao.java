/*
 * Wraps a greenDAO DAO for the DynamicDetailBeanV2 table on the database that
 * UserInfoBeanGreenDao.open returns.
 */
package app.di.dao;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2Dao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import javax.inject.Inject;

/** Local store of feeds (dynamics), keyed by feed id. */
public class DynamicDetailBeanV2GreenDao {
    private final DynamicDetailBeanV2Dao mDao;

    @Inject
    public DynamicDetailBeanV2GreenDao(Application context) {
        Database db = UserInfoBeanGreenDao.open(context);
        // Passing true makes the create conditional, so an existing table and its rows are left as
        // they are.
        DynamicDetailBeanV2Dao.createTable(db, true);
        mDao = new DynamicDetailBeanV2Dao(new DaoConfig(db, DynamicDetailBeanV2Dao.class));
    }
}
