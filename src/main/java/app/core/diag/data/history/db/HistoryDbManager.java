package app.core.diag.data.history.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvenix.diagnose.Common.HistoryDbContext;
import com.renvenix.diagnose.module.history.model.VehicleInfo;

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
}
