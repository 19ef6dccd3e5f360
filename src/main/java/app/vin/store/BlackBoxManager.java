/*
 * Keeps one process-wide handle on the black box database file blackbox_data.db and offers insert,
 * update, delete and time-based queries on its BlackBoxDataBean rows. The first getInstance call
 * opens the file through BlackBoxSQLiteHelper, builds a BlackBoxDaoMaster and session on it, and
 * caches the session's DAO. Every later call returns that same object and ignores its Context.
 */
package app.vin.store;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.renvenix.diagnose.module.dao.BlackBoxDataBeanDao;

import app.config2.StringUtils2;

import java.util.List;

public class BlackBoxManager {
    private final String dbName;
    /** 基本对象 */
    private BlackBoxDaoMaster daoMaster;
    private BlackBoxSession daoSession;
    /** 操作表 */
    private BlackBoxDataBeanDao blackBoxDataBeanDao;
    private static BlackBoxManager instance;

    private BlackBoxManager(Context ctx) {
        this.dbName = "blackbox_data.db"; // 设置数据库名
        initDatabase(ctx); // 初始化数据库对象
    }

    private void initDatabase(Context ctx) {
        // Opens through BlackBoxSQLiteHelper rather than the helpers nested in BlackBoxDaoMaster,
        // so that helper class governs creation and upgrade of this file.
        SQLiteOpenHelper helper = new BlackBoxSQLiteHelper(ctx, dbName, null);
        daoMaster = new BlackBoxDaoMaster(helper.getWritableDatabase());
        daoSession = daoMaster.newSession();
        blackBoxDataBeanDao = daoSession.getBlackBoxDataBeanDao();
    }

    public static BlackBoxManager getInstance(Context ctx) {
        // Checked again inside the lock so two threads racing past the first check build only one
        // manager.
        if (instance == null) {
            synchronized (BlackBoxManager.class) {
                if (instance == null) {
                    instance = new BlackBoxManager(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * 通过time删除
     * @param time 要删除的time
     */
    public void deleteByTime(String time) {
        // Deletes every row with this time; nothing is deleted when no row matches.
        blackBoxDataBeanDao.deleteInTx(blackBoxDataBeanDao.queryBuilder().where(BlackBoxDataBeanDao.Properties.time
                .eq(time)).list()); // 删除这些记录
    }

    public BlackBoxDataBeanDao getBlackBoxDataBeanDao() {
        return blackBoxDataBeanDao;
    }

    public BlackBoxDaoMaster getDaoMaster() {
        return daoMaster;
    }

    public BlackBoxSession getDaoSession() {
        return daoSession;
    }

    public void insertInfo(BlackBoxDataBean bootBean) {
        blackBoxDataBeanDao.insert(bootBean);
    }

    public List<BlackBoxDataBean> loadByEndTime(String endTime) {
        // An endTime that StringUtils2.isEmpty reports as empty returns every row; otherwise only
        // rows whose time is greater than or equal to endTime, compared as the column's stored
        // values.
        if (StringUtils2.isEmpty(endTime))
            return blackBoxDataBeanDao.loadAll();
        else
            return blackBoxDataBeanDao.queryBuilder().where(BlackBoxDataBeanDao.Properties.time
                    .ge(endTime)).list();
    }

    public void deleteInfo(BlackBoxDataBean bootBean) {
        blackBoxDataBeanDao.delete(bootBean);
    }

    public void updateInfo(BlackBoxDataBean bootBean) {
        blackBoxDataBeanDao.update(bootBean);
    }
}
