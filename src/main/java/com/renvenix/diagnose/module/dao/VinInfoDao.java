/*
 * Caches vehicle details keyed by VIN in a local SQLite table and returns them as CloudVINInfo
 * objects. A lazily built singleton opens the database through VinDatabaseHelper and, while being
 * constructed, adds any of four newer columns that are not yet present. Each public read or write
 * holds the instance lock, opens a writable database, looks up VIN_INFO rows by VIN, and closes
 * the cursor and database in finally. saveVinInfo and upsertVinPlate update a single matching row
 * or insert a new one when none matches, while updatePlate only updates. Reads can blank engine
 * and model details when FormatUtils asks for it at construction.
 */
package com.renvenix.diagnose.module.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.diagnose.Common.HistoryDbContext;
import app.config2.StringUtils2;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.physics.utils.LogUtils;

public class VinInfoDao {

    /**
     * Also used as the log tag for this class's messages.
     */
    private static final String mDbName = "vin_info.db";
    /**
     * Stays at 1 because new columns are added by addColumnIfMissing rather than through
     * onUpgrade.
     */
    private static final int databaseVersion = 1;
    private SQLiteOpenHelper dbHelper;
    private static VinInfoDao instance;

    /**
     * Set once, during construction. When true, findByVinWithLog returns the record with seven
     * descriptive fields emptied.
     */
    private boolean hideVinDetails=false;

    private VinInfoDao(Context context) {
        // The helper must exist before the column checks below, because addColumnIfMissing returns
        // without doing anything when dbHelper is null.
        dbHelper = new VinDatabaseHelper(new HistoryDbContext(context), mDbName, null, databaseVersion);
        // 每次开启，都去判断一次是否需要增加字段，加进去后，不会再去加
        addColumnIfMissing("CAR_BRAND", "TEXT");
        addColumnIfMissing("ENGINE", "TEXT");
        addColumnIfMissing("CYLINDERS", "TEXT");
        addColumnIfMissing("CAMSHAFT", "TEXT");
        // The setting is read only here, so the singleton keeps the value it had when it was first
        // built.
        if (FormatUtils.shouldHideVinDetails(context)) {
           hideVinDetails=true;
        }
    }

    /**
     * Creates the instance on the first call. The second null check inside the lock stops two
     * threads that both saw null from each building one. Later calls ignore their context
     * argument.
     */
    public static VinInfoDao getInstance(Context context) {

        if (instance == null) {
            synchronized (VinInfoDao.class) {
                if (instance == null) {
                    instance = new VinInfoDao(context);
                }
            }
        }
        return instance;
    }
    /**
     * Opening a writable database runs onCreate on first use, so VIN_INFO exists before the check.
     * A failing ALTER is only printed, and other failures are logged. The database is closed in
     * every case. Column name and type are joined straight into the SQL, so they must be literal
     * identifiers.
     */
    private void addColumnIfMissing(String columnName, String columnType) {
        if (dbHelper == null) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            if (!hasColumn(db, "VIN_INFO", columnName)) {
                try {
                    db.execSQL("ALTER TABLE VIN_INFO  ADD " + columnName + " " + columnType);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            LogUtils.log(mDbName, e.toString());
        } finally {
            closeDatabase(db);
        }
    }
    /**
     * A LIMIT 0 query returns no rows, but its cursor still carries the table's column names, so
     * getColumnIndex gives -1 exactly when the column is absent. Any exception, such as a missing
     * table, gives false.
     */
    private boolean hasColumn(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        boolean result = false;
        try {
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
                result = true;
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Closes only a database that is still open. A failure here is logged and not thrown, so
     * finally blocks always complete.
     */
    private void closeDatabase(SQLiteDatabase db) {
        if (db != null && db.isOpen()) {
            try {
                db.close();
            } catch (Exception e) {
                LogUtils.logMessage(e.toString());
            }
        }
    }


    public CloudVINInfo findByVin(String vin) {
        return findByVinWithLog(vin, true);
    }

    /**
     * Returns null for an invalid VIN, a missing helper, or no matching row. When several rows
     * match, each pass builds a new object, so the last row wins. The blanking below runs after
     * the database is closed and keeps VIN, plate, package, brand, vendor, diagnose model and
     * remark.
     */
    public synchronized CloudVINInfo findByVinWithLog(String vin, boolean needLog) {
        if (!isValidVin(vin)) {
            return null;
        }
        if (dbHelper == null) {
            return null;
        }
        CloudVINInfo cloudVINInfo = null;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getWritableDatabase();
            // The query uses the caller's string as given; the space stripping in isValidVin
            // applies only to validation.
            cursor = db.rawQuery("select * from VIN_INFO where VIN=?", new String[]{vin});
            while (cursor.moveToNext()) {
                cloudVINInfo = new CloudVINInfo();
                cloudVINInfo.setVin(cursor.getString(cursor.getColumnIndex("VIN")));
                cloudVINInfo.setPlate(cursor.getString(cursor.getColumnIndex("PLATE")));
                cloudVINInfo.setPackage_id(cursor.getString(cursor.getColumnIndex("PACKAGE_ID")));
                cloudVINInfo.setModel(cursor.getString(cursor.getColumnIndex("MODEL")));
                cloudVINInfo.setDiagnose_model(cursor.getString(cursor.getColumnIndex("DIAGNOSE_MODEL")));
                cloudVINInfo.setYear(cursor.getString(cursor.getColumnIndex("YEAR")));
                cloudVINInfo.setDisplacement(cursor.getString(cursor.getColumnIndex("DISPLACEMENT")));
                cloudVINInfo.setTrans(cursor.getString(cursor.getColumnIndex("TRANS")));
                cloudVINInfo.setVender(cursor.getString(cursor.getColumnIndex("VENDER")));
                cloudVINInfo.setCar_brand(cursor.getString(cursor.getColumnIndex("CAR_BRAND")));
                cloudVINInfo.setEngine(cursor.getString(cursor.getColumnIndex("ENGINE")));
                cloudVINInfo.setCylinders(cursor.getString(cursor.getColumnIndex("CYLINDERS")));
                cloudVINInfo.setCamshaft(cursor.getString(cursor.getColumnIndex("CAMSHAFT")));
                cloudVINInfo.setRemark_json(cursor.getString(cursor.getColumnIndex("REMARK_JSON")));
                if (needLog) {
                    LogUtils.log(mDbName, vin + "" + cloudVINInfo.toString());
                }
            }
        } catch (Exception ex) {
            LogUtils.log(mDbName, "" + ex.toString());
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeDatabase(db);
        }
        if(hideVinDetails&&cloudVINInfo!=null){
            cloudVINInfo.setYear("");
            cloudVINInfo.setModel("");
            cloudVINInfo.setEngine("");
            cloudVINInfo.setCamshaft("");
            cloudVINInfo.setCylinders("");
            cloudVINInfo.setDisplacement("");
            cloudVINInfo.setTrans("");
        }
        return cloudVINInfo;
    }

    /**
     * Spaces are removed before the checks. The stripped value must pass StringUtils2.isVinFormat,
     * be exactly 17 characters, and contain at least one non-digit. For example, 17 digits in a
     * row is logged and rejected even if the format check accepts it. Null or blank input returns
     * false.
     */
    private boolean isValidVin(String vin) {
        boolean flag = false;
        if (!LaunchUtils.isBlankOrNull(vin)) {
            vin = vin.replace(" ", "");
        }
        if (!LaunchUtils.isBlankOrNull(vin)) {
            if (StringUtils2.isVinFormat(vin) && vin.length() == 17) {
                if (TextUtils.isDigitsOnly(vin)) {
                    LogUtils.log("VinCheck", "VIN为 纯数字，不处理:" + vin);
                } else {
                    flag = true;
                }
            }
        }
        return flag;
    }


    /**
     * Returns -1 for null input, an invalid VIN, a diesel package id, more than one matching row,
     * or an exception. Otherwise it returns update's affected-row count or insert's new row id.
     */
    public synchronized long saveVinInfo(CloudVINInfo cloudVINInfo) {
        long result = -1;
        if (cloudVINInfo == null) {
            return result;
        }
        if (!isValidVin(cloudVINInfo.getVin())) {
            return result;
        }
        // 不保存柴油功能包获取的vin
        if (LaunchUtils.isDieselFunction(cloudVINInfo.getPackage_id())) {
            return result;
        }
        SQLiteDatabase db = null;
        Cursor c = null;
        ContentValues cv;
        try {
            cv = new ContentValues();
            cv.put("VIN", cloudVINInfo.getVin());
            // Blank fields are left out of the ContentValues, so an update keeps the stored value
            // for that column instead of overwriting it with an empty one.
            if (!LaunchUtils.isBlankOrNull(cloudVINInfo.getPlate())) {
                cv.put("PLATE", cloudVINInfo.getPlate());
            }
            if (!LaunchUtils.isBlankOrNull(cloudVINInfo.getPackage_id())) {
                cv.put("PACKAGE_ID", cloudVINInfo.getPackage_id());
            }
            if (!LaunchUtils.isBlankOrNull(cloudVINInfo.getModel())) {
                cv.put("MODEL", cloudVINInfo.getModel());
            }
            if (!LaunchUtils.isBlankOrNull(cloudVINInfo.getDiagnose_model())) {
                cv.put("DIAGNOSE_MODEL", cloudVINInfo.getDiagnose_model());
            }
            if (!LaunchUtils.isBlankOrNull(cloudVINInfo.getYear())) {
                cv.put("YEAR", cloudVINInfo.getYear());
            }
            if (!LaunchUtils.isBlankOrNull(cloudVINInfo.getDisplacement())) {
                cv.put("DISPLACEMENT", cloudVINInfo.getDisplacement());
            }
            if (!LaunchUtils.isBlankOrNull(cloudVINInfo.getTrans())) {
                cv.put("TRANS", cloudVINInfo.getTrans());
            }
            if (!LaunchUtils.isBlankOrNull(cloudVINInfo.getVender())) {
                cv.put("VENDER", cloudVINInfo.getVender());
            }
            // 保存车辆品牌，发动机，缸数，凸轮轴，remark为json
            if (!LaunchUtils.isBlankOrNull(cloudVINInfo.getCar_brand())) {
                cv.put("CAR_BRAND", cloudVINInfo.getCar_brand());
            }
            if (!LaunchUtils.isBlankOrNull(cloudVINInfo.getEngine())) {
                cv.put("ENGINE", cloudVINInfo.getEngine());
            }
            if (!LaunchUtils.isBlankOrNull(cloudVINInfo.getCylinders())) {
                cv.put("CYLINDERS", cloudVINInfo.getCylinders());
            }
            if (!LaunchUtils.isBlankOrNull(cloudVINInfo.getCamshaft())) {
                cv.put("CAMSHAFT", cloudVINInfo.getCamshaft());
            }
            if (!LaunchUtils.isBlankOrNull(cloudVINInfo.getRemark_json())) {
                cv.put("REMARK_JSON", cloudVINInfo.getRemark_json());
            }
            // The database is opened only after all values are gathered, which keeps it open for
            // as short a time as possible.
            db = dbHelper.getWritableDatabase();
            c = db.rawQuery("select * from VIN_INFO where VIN=?", new String[]{cloudVINInfo.getVin()});
            // Exactly one match leads to an update and no match leads to an insert. Two or more
            // matches write nothing and leave result at -1.
            if (c.getCount() == 1) {
                LogUtils.log(mDbName, cloudVINInfo.getVin() + "" + cloudVINInfo.toString());
                result = db.update("VIN_INFO", cv, "VIN=?", new String[]{cloudVINInfo.getVin()});
            } else if (c.getCount() == 0) {
                LogUtils.log(mDbName, cloudVINInfo.getVin() + "" + cloudVINInfo.toString());
                result = db.insert("VIN_INFO", null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            closeDatabase(db);
        }
        return result;
    }


    /**
     * Requires only a non-empty VIN; there is no format or diesel check, unlike saveVinInfo. A
     * blank plate means an update only rewrites VIN with its own value, while an insert creates a
     * row holding just the VIN.
     */
    public synchronized long upsertVinPlate(CloudVINInfo cloudVINInfo) {
        long result = -1;
        if (cloudVINInfo == null || TextUtils.isEmpty(cloudVINInfo.getVin())) {
            return result;
        }
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            ContentValues cv = new ContentValues();
            cv.put("VIN", cloudVINInfo.getVin());
            if (!LaunchUtils.isBlankOrNull(cloudVINInfo.getPlate())) {
                cv.put("PLATE", cloudVINInfo.getPlate());
            }
            db = dbHelper.getWritableDatabase();
            c = db.rawQuery("select * from VIN_INFO where VIN=?", new String[]{cloudVINInfo.getVin()});
            if (c.getCount() == 1) {
                LogUtils.log(mDbName, cloudVINInfo.getVin() + "" + cloudVINInfo.toString());
                result = db.update("VIN_INFO", cv, "VIN=?", new String[]{cloudVINInfo.getVin()});
            } else if (c.getCount() == 0) {

                LogUtils.log(mDbName, cloudVINInfo.getVin() + "" + cloudVINInfo.toString());
                result = db.insert("VIN_INFO", null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            closeDatabase(db);
        }
        return result;
    }

    /**
     * Never inserts. It changes the plate only when exactly one row has this VIN, and otherwise
     * returns -1. The plate is stored as given, so null or empty clears the column.
     */
    public synchronized long updatePlate(String vin, String plate) {
        long result = -1;
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = dbHelper.getWritableDatabase();
            c = db.rawQuery("select * from VIN_INFO where VIN=?", new String[]{vin});
            ContentValues cv = new ContentValues();
            cv.put("PLATE", plate);

            // A zero or multiple row count skips the update.
            if (c.getCount() == 1) {
                LogUtils.log(mDbName, vin + "" + plate);
                result = db.update("VIN_INFO", cv, "VIN=?", new String[]{vin});
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
            closeDatabase(db);
        }

        return result;
    }


}
