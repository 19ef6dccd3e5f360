/*
 * Defines the greenDAO schema, version 113, for five tables: car icons, car versions, shopping car
 * entries, diagnosis log history and car divisions. The constructor registers the five DAO
 * classes, and newSession hands the master's database and config map to a CarDaoSession.
 * CarOpenHelper creates all five tables on a new file. On upgrade it first checks for a
 * SERIAL_NUMBER table and walks its rows and their CAR_ICON matches. It then recreates the icon,
 * division and log tables empty, passes the shopping car table to DaoMigrator, and leaves the car
 * version table as it was. queryContentValues turns any query result into an array of
 * ContentValues holding every column as a string.
 */
package app.vin.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.renvenix.diagnose.module.dao.CarDivisionDao;
import com.renvenix.diagnose.module.dao.CarIconDao;
import com.renvenix.diagnose.module.dao.CarVersionDao;
import com.renvenix.diagnose.module.dao.DiagLogHistoryInfoDao;
import com.renvenix.diagnose.module.dao.ShoppingCarDao;
import com.evratix.common.utils.MLog;

import app.config2.PathUtils;

import com.renvenix.framework.cache.PreferenceHelper;

import java.io.File;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class CarDaoMaster extends AbstractDaoMaster {
    /**
     * Stored in the file by SQLiteOpenHelper; a file opened at a lower number goes through
     * CarOpenHelper.onUpgrade.
     */
    public static final int SCHEMA_VERSION = 113;

    /** Calls {@link #createAllTables(SQLiteDatabase, boolean)} in {@link #onCreate(org.greenrobot.greendao.database.Database)} *//*只会执行一次*/
    public static abstract class CarBaseOpenHelper extends DatabaseOpenHelper {
        public CarBaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            MLog.e("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // The cast needs the greenDAO Database to wrap an Android SQLiteDatabase, as
            // StandardDatabase does; any other raw handle throws ClassCastException here.
            CarDaoMaster.createAllTables((SQLiteDatabase)db.getRawDatabase(), false);
        }
    }

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists is passed through to each DAO; onCreate uses false since the file has no
        // tables yet.
        CarIconDao.createTable(db, ifNotExists);
        CarVersionDao.createTable(db, ifNotExists);
        ShoppingCarDao.createTable(db, ifNotExists);
        DiagLogHistoryInfoDao.createTable(db, ifNotExists);
        CarDivisionDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        CarIconDao.dropTable(db, ifExists);
        CarVersionDao.dropTable(db, ifExists);
        ShoppingCarDao.dropTable(db, ifExists);
        DiagLogHistoryInfoDao.dropTable(db, ifExists);
        CarDivisionDao.dropTable(db, ifExists);
    }

    /** On upgrade recreates the icon, division and log tables and migrates the shopping car table. */
    public static class CarOpenHelper extends CarBaseOpenHelper {
        private Context context;
        public CarOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
            this.context = context;
        }

        private void upgradeCarIconTable(SQLiteDatabase db) {
            String serialNo = PreferenceHelper.getInstance(context).getString("serialNo");
            MLog.d("greenDAO", "upgrade currentSerialNo=" + serialNo);
            CarIconDao.upgradeTable(db, true, serialNo);
        }

        @Override
        public void onCreate(Database db) {
            super.onCreate(db);
            MLog.e("greenDAO", "new " + "Creating tables for schema version " + SCHEMA_VERSION);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            MLog.e("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Set when sqlite_master lists a table named exactly SERIAL_NUMBER; errors in the
            // lookup are printed and swallowed, so the upgrade continues with whatever the flag
            // held.
            boolean needBackupSerialNumbers = false;//序列号表是否存在
            //查询试图获取所有表的名字。
            try {
                Cursor c = null;
                db.beginTransaction();
                try{
                    c = db.rawQuery("select name from sqlite_master where type='table'", null);
                    while (c.moveToNext()) {
                        //遍历游标，获取字符串，判断一个表是否存在。
                        if ("SERIAL_NUMBER".equals(c.getString(0))) {
                            needBackupSerialNumbers = true;
                        }
                    }
                    db.setTransactionSuccessful();
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    if(c!=null)  c.close();
                    db.endTransaction();
                }
            }catch (SQLException e){
                e.printStackTrace();
            }
            if (needBackupSerialNumbers) {
                // Reads every SERIAL_NUMBER row; a null result means the query failed early, and
                // the walk is skipped.
                ContentValues[] serialNumbers = CarDaoMaster.selectContentValues((SQLiteDatabase) db.getRawDatabase(), "select * from " + "SERIAL_NUMBER");
                if (serialNumbers != null) {
                    for (int i = 0; i < serialNumbers.length; i++) {//车系的遍历
                        // Selects the CAR_ICON rows whose serial number column equals this
                        // SERIAL_NO value.
                        String sql = String.format("select * from CAR_ICON where %1$s=%2$s", CarIconDao.Properties.SerialNo.columnName, serialNumbers[i].getAsString("SERIAL_NO"));

                        ContentValues[] icons = CarDaoMaster.selectContentValues((SQLiteDatabase) db.getRawDatabase(), sql);
                        if (null != icons) {
                            for (int j = 0; j < icons.length; j++) {//获取图标
                                // The directory is the serial number's path from PathUtils with
                                // hits appended; mkdir creates only this last level, so the parent
                                // must already exist.
                                String hitDir = PathUtils.getSerialNoPath(serialNumbers[i].getAsString("SERIAL_NO")) + "hits";
                                if(hitDir!=null){
                                    File parentMainDir = new File(hitDir);//主文件夹
                                    if (!parentMainDir.exists()) {
                                        parentMainDir.mkdir();
                                    }
                                    if (parentMainDir.exists()) {
                                        if (icons[j].getAsInteger("HITS") != null) {
                                            // the hit count is read but not stored anywhere
                                            icons[j].getAsInteger("HITS").intValue();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Each drop uses IF EXISTS and each create uses IF NOT EXISTS, so the pair works
            // whether or not the table was present in the old file.
            CarIconDao.dropTable((SQLiteDatabase) db.getRawDatabase(), true);
            CarIconDao.createTable((SQLiteDatabase) db.getRawDatabase(),true);
            CarDivisionDao.dropTable((SQLiteDatabase) db.getRawDatabase(), true);
            CarDivisionDao.createTable((SQLiteDatabase) db.getRawDatabase(), true);

            // Only this table goes through DaoMigrator rather than drop and create.
            DaoMigrator.getInstance().migrate(db, ShoppingCarDao.class);
            // Log history rows are discarded on every upgrade, whatever oldVersion was.
            DiagLogHistoryInfoDao.dropTable((SQLiteDatabase) db.getRawDatabase(), true);
            DiagLogHistoryInfoDao.createTable((SQLiteDatabase) db.getRawDatabase(), true);
        }

    }

    /**
     * Registration order matches createAllTables; each registered class gets the config entry that
     * CarDaoSession later clones.
     */
    public CarDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CarIconDao.class);
        registerDaoClass(CarVersionDao.class);
        registerDaoClass(ShoppingCarDao.class);
        registerDaoClass(DiagLogHistoryInfoDao.class);
        registerDaoClass(CarDivisionDao.class);
    }


    @Override
    public CarDaoSession newSession() {
        return new CarDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public CarDaoSession newSession(IdentityScopeType type) {
        return new CarDaoSession(db, type, daoConfigMap);
    }

    /**
     * Public entry that forwards to queryContentValues; sql is run as given, with no arguments
     * bound.
     */
    public static ContentValues[] selectContentValues(SQLiteDatabase db,String sql){
        return queryContentValues(db, sql);
    }

    private static ContentValues[] queryContentValues(SQLiteDatabase db, String query){
        Cursor cursor = null;
        // Stays null if the query throws before the array is allocated, which is why callers check
        // for null.
        ContentValues[] values = null;
        try {
            db.beginTransaction();//开启事务
            try{
                cursor = db.rawQuery(query , null);//得到游标
                if (null != cursor) {
                    final int numColumns = cursor.getColumnCount();
                    // Sized from getCount before iterating, so each row fills one slot in cursor
                    // order; an exception partway through leaves the later slots null.
                    values = new ContentValues[cursor.getCount()];
                    int i = 0;
                    while (cursor.moveToNext()) {
                        ContentValues value = new ContentValues(numColumns);
                        for (int j = 0; j < numColumns; j++) {
                            // Every column is read with getString, so numbers come back as strings
                            // and NULL columns as null values.
                            value.put(cursor.getColumnName(j), cursor.getString(j));
                        }
                        values[i++] = value;
                    }
                }
                // Marked successful only when the whole walk completes; on error the exception is
                // printed and the partly filled or null array is returned.
                db.setTransactionSuccessful();//设置之后，才会提交
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                if(cursor!=null) cursor.close();
                db.endTransaction();
            }
        }catch (SQLException e){
            e.printStackTrace();
        }
        return values;
    }

}
