/*
 * Keeps one process-wide CarDaoSession on the prodb.db file, opened through
 * CarDaoMaster.CarOpenHelper so that helper governs creation and upgrades. The first getInstance
 * call builds it with that call's Context, and later calls return the same object.
 */
package app.vin.store;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;

public class ProDbManager {

    /**
     * 设置数据库名
     */
    private String dbName="prodb.db";
    /**基本对象*/
    private CarDaoMaster.CarBaseOpenHelper openHelper;
    private Database database;
    private CarDaoMaster daoMaster;
    private CarDaoSession daoSession;

    private static ProDbManager instance;

    private ProDbManager(Context ctx) {
        //初始化数据库对象
        initDatabase(ctx);
    }

    private void initDatabase(Context ctx) {
        openHelper = new CarDaoMaster.CarOpenHelper(ctx, dbName, null);
        // getWritableDatabase is where the helper's onCreate or onUpgrade runs, before any DAO is
        // built.
        database = new StandardDatabase(openHelper.getWritableDatabase());
        daoMaster = new CarDaoMaster(database);
        daoSession = daoMaster.newSession();
    }

    public static ProDbManager getInstance(Context ctx) {
        if (instance == null) {//先判断一次
            synchronized (ProDbManager.class) {
                if (instance == null) {//后判断一次,之后的才会返回缓存中的
                    instance = new ProDbManager(ctx);
                }
            }
        }
        return instance;
    }


    /**
     * Closes the wrapped database and its helper but leaves instance set, so getInstance
     * afterwards returns this same manager.
     */
    public void close() {
        if (database != null) {
            database.close();
        }
        SQLiteOpenHelper helper = openHelper;
        if (helper != null) {
            helper.close();
        }

    }

    public CarDaoSession getDaoSession() {
        return daoSession;
    }

    public void setDaoSession(CarDaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
