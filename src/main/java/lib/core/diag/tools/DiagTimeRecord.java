/*
 * Loads one serial number's total diagnosis time and last date from the "diag_time_record"
 * preferences when it is constructed. The setters change only the in-memory copy, and nothing is
 * written until save.
 */
package lib.core.diag.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The total diagnosis time of a device and the date it was last added to, kept per serial number.
 */
public class DiagTimeRecord {
    private final SharedPreferences preferences;
    private long totalDiagTime;
    private String diagTimeDate;

    public DiagTimeRecord(Context context, String serialNo) {
        preferences = context.getSharedPreferences("diag_time_record", Context.MODE_PRIVATE);
        // A serial number seen for the first time starts at 0 and an empty date.
        totalDiagTime = preferences.getLong(serialNo + "_total", 0L);
        diagTimeDate = preferences.getString(serialNo + "_date", "");
    }

    public void setTotalDiagTime(long totalDiagTime) {
        this.totalDiagTime = totalDiagTime;
    }

    public void setDiagTimeDate(String diagTimeDate) {
        this.diagTimeDate = diagTimeDate;
    }

    public void save(String serialNo) {
        // The keys come from the serial passed here, not the one used to load. apply() writes in
        // the background.
        preferences.edit().putLong(serialNo + "_total", totalDiagTime)
                .putString(serialNo + "_date", diagTimeDate).apply();
    }
}
