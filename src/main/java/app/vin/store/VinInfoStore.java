/*
 * Caches vehicle details in a local SQLite table VIN_INFO, keyed by VIN, and returns them as
 * CloudVINInfo objects. One lazily created instance owns the open helper. Its constructor adds
 * four columns to older tables and reads a flag that blanks the year, model and engine fields on
 * every lookup. findByVinWithLog and saveVinInfo first check the VIN's length, format and digits,
 * then open a writable database, query by VIN, and close the cursor and database before returning.
 * The write methods update when exactly one row matches and insert when none does.
 */
package app.vin.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.evratix.common.utils.MLog;

import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.Common.HistoryDbContext;
import com.renvenix.diagnose.module.dao.VinDatabaseHelper;
import app.config2.StringUtils2;
import app.diagnose.util.ScannerUtils;

//此类保存VIN码对应的车的年份 型号等信息
public class VinInfoStore {


    /**
     * Database file name, handed to VinDatabaseHelper along with a HistoryDbContext wrapper around
     * the caller's context.
     */
    private static final String DB_NAME = "vin_info.db";

    /**
     * Stays at 1 because the newer columns are added by addColumnIfMissing, not by a version
     * upgrade.
     */
    private static final int DB_VERSION = 1;

    /**
     * Created once in the constructor. Each method opens its own database from it and closes that
     * database through closeQuietly before returning.
     */
    private SQLiteOpenHelper dbHelper;

    /**
     * Created by getInstance, which ignores the context passed on every call after the first.
     */
    private static VinInfoStore instance;

    /**
     * Set once in the constructor. When true, lookups blank seven fields of the result, but stored
     * rows are left unchanged.
     */
    private boolean hideDetails = false;
    /**
     * The helper must exist before the column checks, because addColumnIfMissing returns early
     * while dbHelper is null. Each of the four checks opens and closes the database separately.
     */
    private VinInfoStore(Context context) {
        dbHelper = new VinDatabaseHelper(new HistoryDbContext(context), DB_NAME, null, DB_VERSION);
        addColumnIfMissing( "CAR_BRAND", "TEXT");
        addColumnIfMissing( "ENGINE", "TEXT");
        addColumnIfMissing( "CYLINDERS", "TEXT");
        addColumnIfMissing( "CAMSHAFT", "TEXT");
        if (FormatUtils.shouldHideVinDetails(context)) {
            hideDetails = true;
        }
    }

    /**
     * The LIMIT 0 query returns no rows but still exposes the column names, so getColumnIndex
     * returns -1 for an absent column. Any exception, such as a missing table, is reported as the
     * column being absent.
     */
    private boolean columnExists(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            return cursor != null && cursor.getColumnIndex(columnName) != -1;
        } catch (Exception ignored) {
            return false;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Closes only an open database and logs close failures instead of throwing them, so finally
     * blocks can call it without hiding their method's result.
     */
    private void closeQuietly(SQLiteDatabase sdb) {
        if (sdb != null && sdb.isOpen()) {
            try {
                sdb.close();
            } catch (Exception e) {
                MLog.e(e.toString());
            }
        }
    }

    /**
     * Double-checked locking on the class, so concurrent first calls build only one instance.
     */
    public static VinInfoStore getInstance(Context context) {
        if (instance == null) {
            synchronized (VinInfoStore.class) {
                if (instance == null) {
                    instance = new VinInfoStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Appends the column with ALTER TABLE. A SQLException from the ALTER is printed and swallowed,
     * any other failure is logged, and the database is closed either way.
     */
    private void addColumnIfMissing( String columnName, String columnType) {
        if (dbHelper == null) {
            return;
        }
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // Checking first avoids the duplicate-column error SQLite raises when ALTER TABLE adds
            // a column that already exists.
            if (!columnExists(db, "VIN_INFO", columnName)) {
                try {
                    db.execSQL("ALTER TABLE " + "VIN_INFO" + "  ADD " + columnName + " " + columnType);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            MLog.e("XEE", e.toString());
        } finally {
            closeQuietly(db);
        }
    }

    /**
     * Rejects, in this order: null or empty input, strings failing StringUtils2.isVinFormat,
     * lengths other than 17, and strings made only of digits. For example, a 17-character
     * all-digit string that passes the format check still fails the last step and is logged.
     */
    private boolean isValidVin(String vin) {
        if (!ScannerUtils.isEmptyOrNull(vin)) {
            vin.replace(" ", "");
        }
        if (ScannerUtils.isEmptyOrNull(vin)) {
            return false;
        }
        if (!StringUtils2.isVinFormat(vin)) {
            return false;
        }
        if (vin.length() != 17) {
            return false;
        }
        if (TextUtils.isDigitsOnly(vin)) {
            MLog.e("VinCheck", "VIN为 纯数字，不处理:" + vin);
            return  false;
        }
        return true;
    }

    /**
     * Same as findByVinWithLog with logging on.
     */
    public CloudVINInfo findByVin(String vin) {
        return findByVinWithLog(vin, true);
    }

    /**
     * Returns null for an invalid VIN, a missing helper, no matching row, or a query that fails
     * before any row is read.
     */
    public synchronized CloudVINInfo findByVinWithLog(String vin, boolean isShowLog) {
        if (!isValidVin(vin)) {
            return null;
        }

        if (dbHelper == null) {
            return null;
        }
        SQLiteDatabase sdb = null;
        Cursor cursor = null;
        CloudVINInfo vinInfo = null;
        try {
            sdb = dbHelper.getWritableDatabase();
            cursor = sdb.rawQuery("select * from VIN_INFO where VIN=?", new String[]{vin});
            // If several rows share the VIN, each one replaces the previous object, so the last
            // row read is returned.
            while (cursor.moveToNext()) {
                vinInfo = new CloudVINInfo();
                vinInfo.setVin(cursor.getString(cursor.getColumnIndex("VIN")));
                vinInfo.setPlate(cursor.getString(cursor.getColumnIndex("PLATE")));
                vinInfo.setPackage_id(cursor.getString(cursor.getColumnIndex("PACKAGE_ID")));
                vinInfo.setModel(cursor.getString(cursor.getColumnIndex("MODEL")));
                vinInfo.setDiagnose_model(cursor.getString(cursor.getColumnIndex("DIAGNOSE_MODEL")));
                vinInfo.setYear(cursor.getString(cursor.getColumnIndex("YEAR")));
                vinInfo.setDisplacement(cursor.getString(cursor.getColumnIndex("DISPLACEMENT")));
                vinInfo.setTrans(cursor.getString(cursor.getColumnIndex("TRANS")));
                vinInfo.setVender(cursor.getString(cursor.getColumnIndex("VENDER")));
                vinInfo.setCar_brand(cursor.getString(cursor.getColumnIndex("CAR_BRAND")));
                vinInfo.setEngine(cursor.getString(cursor.getColumnIndex("ENGINE")));
                vinInfo.setCylinders(cursor.getString(cursor.getColumnIndex("CYLINDERS")));
                vinInfo.setCamshaft(cursor.getString(cursor.getColumnIndex("CAMSHAFT")));
                vinInfo.setRemark_json(cursor.getString(cursor.getColumnIndex("REMARK_JSON")));
                if (isShowLog) {
                    MLog.e("XEE", "查询VIN数据库 " + vin + " 对应的数据:" + vinInfo.toString());
                }
            }
        } catch (Exception e) {
            MLog.e("XEE", "vin查询失败：" + e.toString());
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeQuietly(sdb);
        }
        // Applied after the database is closed, and only to the returned copy. VIN, plate, package
        // id, brand, vender and remark are kept.
        if (hideDetails && vinInfo != null) {
            vinInfo.setYear("");
            vinInfo.setModel("");
            vinInfo.setEngine("");
            vinInfo.setCamshaft("");
            vinInfo.setCylinders("");
            vinInfo.setDisplacement("");
            vinInfo.setTrans("");
        }
        return vinInfo;
    }


    /**
     * Returns -1 for a null object, an invalid VIN, a package id that ScannerUtils.isSpecialSoftId
     * flags, or any failure. Otherwise it returns the updated row count or the row id from insert.
     */
    public synchronized long saveVinInfo(CloudVINInfo vin) {
        if (vin == null || !isValidVin(vin.getVin()) || ScannerUtils.isSpecialSoftId(vin.getPackage_id())) {
            return -1;
        }
        SQLiteDatabase sdb = null;
        Cursor cursor = null;
        long result = -1;
        try {
            // Only non-empty fields are put. An update therefore never overwrites stored values
            // with empty ones, and an insert leaves the omitted columns at their table defaults.
            ContentValues values = new ContentValues();
            values.put("VIN", vin.getVin());
            if (!ScannerUtils.isEmptyOrNull(vin.getPlate())) {
                values.put("PLATE", vin.getPlate());
            }

            if (!ScannerUtils.isEmptyOrNull(vin.getPackage_id())) {
                values.put("PACKAGE_ID", vin.getPackage_id());
            }

            if (!ScannerUtils.isEmptyOrNull(vin.getModel())) {
                values.put("MODEL", vin.getModel());
            }

            if (!ScannerUtils.isEmptyOrNull(vin.getDiagnose_model())) {
                values.put("DIAGNOSE_MODEL", vin.getDiagnose_model());
            }

            if (!ScannerUtils.isEmptyOrNull(vin.getYear())) {
                values.put("YEAR", vin.getYear());
            }

            if (!ScannerUtils.isEmptyOrNull(vin.getDisplacement())) {
                values.put("DISPLACEMENT", vin.getDisplacement());
            }

            if (!ScannerUtils.isEmptyOrNull(vin.getTrans())) {
                values.put("TRANS", vin.getTrans());
            }

            if (!ScannerUtils.isEmptyOrNull(vin.getVender())) {
                values.put("VENDER", vin.getVender());
            }

            if (!ScannerUtils.isEmptyOrNull(vin.getCar_brand())) {
                values.put("CAR_BRAND", vin.getCar_brand());
            }

            if (!ScannerUtils.isEmptyOrNull(vin.getEngine())) {
                values.put("ENGINE", vin.getEngine());
            }

            if (!ScannerUtils.isEmptyOrNull(vin.getCylinders())) {
                values.put("CYLINDERS", vin.getCylinders());
            }

            if (!ScannerUtils.isEmptyOrNull(vin.getCamshaft())) {
                values.put("CAMSHAFT", vin.getCamshaft());
            }

            if (!ScannerUtils.isEmptyOrNull(vin.getRemark_json())) {
                values.put("REMARK_JSON", vin.getRemark_json());
            }

            sdb = dbHelper.getWritableDatabase();
            cursor = sdb.rawQuery("select * from VIN_INFO where VIN=?", new String[]{vin.getVin()});
            // One match leads to an update and zero matches to an insert. With two or more matches
            // neither branch runs and result stays -1.
            if (cursor.getCount() == 1) {
                MLog.e("XEE", "更新" + vin.getVin() + " 对应的数据:" + vin.toString());
                result = sdb.update("VIN_INFO", values, "VIN=?", new String[]{vin.getVin()});
            } else if (cursor.getCount() == 0) {
                MLog.e("XEE", "插入VIN数据库:" + vin.getVin() + " 对应的数据:" + vin.toString());
                result = sdb.insert("VIN_INFO", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeQuietly(sdb);
        }
        return result;
    }


    /**
     * Checks only that the VIN is non-empty, with no format check. With an empty plate the values
     * hold just VIN, so an existing row keeps its data and a new row gets only the VIN.
     */
    public synchronized long savePlateInfo(CloudVINInfo vin) {
        if (vin == null || TextUtils.isEmpty(vin.getVin())) {
            return -1;
        }
        SQLiteDatabase sdb = null;
        Cursor cursor = null;
        long result = -1;
        try {
            ContentValues values = new ContentValues();
            values.put("VIN", vin.getVin());
            if (!ScannerUtils.isEmptyOrNull(vin.getPlate())) {
                values.put("PLATE", vin.getPlate());
            }
            sdb = dbHelper.getWritableDatabase();
            cursor = sdb.rawQuery("select * from VIN_INFO where VIN=?", new String[]{vin.getVin()});
            if (cursor.getCount() == 1) {
                MLog.e("XEE", "更新" + vin.getVin() + " 对应的数据:" + vin.toString());
                result = sdb.update("VIN_INFO", values, "VIN=?", new String[]{vin.getVin()});
            } else if (cursor.getCount() == 0) {
                MLog.e("XEE", "插入VIN数据库:" + vin.getVin() + " 对应的数据:" + vin.toString());
                result = sdb.insert("VIN_INFO", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeQuietly(sdb);
        }
        return result;
    }

    /**
     * Never inserts, so an unknown VIN returns -1. plateNo is put even when null or empty, so this
     * method can clear a stored plate.
     */
    public synchronized long updatePlate(String vin, String plateNo) {
        SQLiteDatabase sdb = null;
        Cursor cursor = null;
        long result = -1;
        try {
            sdb = dbHelper.getWritableDatabase();
            cursor = sdb.rawQuery("select * from VIN_INFO where VIN=?", new String[]{vin});
            ContentValues values = new ContentValues();
            values.put("PLATE", plateNo);
            // Zero or several matching rows leave the table untouched and the result at -1.
            if (cursor.getCount() == 1) {
                MLog.e("XEE", "更新" + vin + " 对应的车牌:" + plateNo);
                result = sdb.update("VIN_INFO", values, "VIN=?", new String[]{vin});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            closeQuietly(sdb);
        }
        return result;
    }
}
