package app.core.diag.data.history.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvenix.diagnose.Common.HistoryDbContext;
import com.renvenix.diagnose.module.history.model.VehicleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The vehicles of the diagnosis history, in the history database (HistoryDbContext).
 */
public class HistoryDbManager {
    private static final String TABLE = "VEHICLE_HISTORY";
    private static HistoryDbManager instance;
    private final SQLiteOpenHelper dbHelper;

    private HistoryDbManager(Context context) {
        dbHelper = new SQLiteOpenHelper(new HistoryDbContext(context.getApplicationContext()), "history.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, SN TEXT,"
                        + " VEHICLE_UID TEXT, CAR_NAME TEXT, MARK TEXT, MODEL TEXT, YEAR TEXT, ENGINE TEXT,"
                        + " VIN TEXT, TIME_STAMP INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized HistoryDbManager getInstance(Context context) {
        if (instance == null) {
            instance = new HistoryDbManager(context);
        }
        return instance;
    }

    /** Stores the vehicle and returns its row id (-1 when it could not be stored). */
    public long saveVehicleInfo(VehicleInfo info) {
        ContentValues values = new ContentValues();
        values.put("SN", info.getSN());
        values.put("VEHICLE_UID", info.getVehicleUID());
        values.put("CAR_NAME", info.getCar_name());
        values.put("MARK", info.getMark());
        values.put("MODEL", info.getModel());
        values.put("YEAR", info.getYear());
        values.put("ENGINE", info.getEngine());
        values.put("VIN", info.getVIN());
        values.put("TIME_STAMP", info.getTimeStamp());
        return dbHelper.getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * The stored vehicles of serial number serialNo, newest first; a non-empty vin keeps only that
     * car. The history screen passes (false, 2) for the last two arguments, which nothing in the
     * tree explains; this table holds the local history only, so they select nothing here.
     */
    public List<VehicleInfo> queryVehicles(String vin, String serialNo, boolean isCloud, int type) {
        List<VehicleInfo> vehicles = new ArrayList<>();
        String where = "SN = ?" + (vin == null || vin.isEmpty() ? "" : " AND VIN = ?");
        String[] args = vin == null || vin.isEmpty() ? new String[]{String.valueOf(serialNo)} : new String[]{String.valueOf(serialNo), vin};
        try (Cursor c = dbHelper.getReadableDatabase().query(TABLE, null, where, args, null, null, "TIME_STAMP DESC")) {
            while (c.moveToNext()) {
                VehicleInfo info = new VehicleInfo();
                info.setVehicleId(c.getInt(c.getColumnIndexOrThrow("_id")));
                info.setSN(c.getString(c.getColumnIndexOrThrow("SN")));
                info.setVehicleUID(c.getString(c.getColumnIndexOrThrow("VEHICLE_UID")));
                info.setCar_name(c.getString(c.getColumnIndexOrThrow("CAR_NAME")));
                info.setMark(c.getString(c.getColumnIndexOrThrow("MARK")));
                info.setModel(c.getString(c.getColumnIndexOrThrow("MODEL")));
                info.setYear(c.getString(c.getColumnIndexOrThrow("YEAR")));
                info.setEngine(c.getString(c.getColumnIndexOrThrow("ENGINE")));
                info.setVIN(c.getString(c.getColumnIndexOrThrow("VIN")));
                info.setTimeStamp(c.getLong(c.getColumnIndexOrThrow("TIME_STAMP")));
                vehicles.add(info);
            }
        }
        return vehicles;
    }

    /** Deletes the vehicle of row id vehicleId; true when a row was deleted. */
    public boolean deleteVehicle(int vehicleId) {
        return dbHelper.getWritableDatabase().delete(TABLE, "_id = ?", new String[]{String.valueOf(vehicleId)}) > 0;
    }
}
