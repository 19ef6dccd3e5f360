/*
 * Holds the vehicle details for the report in progress in one shared instance. Callers fill in the
 * VIN, odometer, model and year through the setters, then call save, which writes all four to the
 * diagnosis settings under the report_ keys.
 */
package app.core.diag.data.report;

import com.evratix.common.base.BaseApplication;
import com.renvenix.framework.cache.PreferenceHelper;

/**
 * The vehicle of the diagnosis report being made: VIN, odometer, model and year, saved in the
 * diagnosis settings.
 */
public class ReportRecorder {
    private static final ReportRecorder instance = new ReportRecorder();
    /**
     * Each value starts empty, so save writes an empty string for any field that was never set.
     */
    private String vin = "";
    private String odo = "";
    private String model = "";
    private String year = "";

    public static ReportRecorder getInstance() {
        return instance;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setOdo(String odo) {
        this.odo = odo;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setYear(String year) {
        this.year = year;
    }

    /**
     * Writes all four values on every call, so a save after changing one field also rewrites the
     * other three with their current values.
     */
    public void save() {
        PreferenceHelper prefs = PreferenceHelper.getInstance(BaseApplication.getContext());
        prefs.putString("report_vin", vin);
        prefs.putString("report_odo", odo);
        prefs.putString("report_model", model);
        prefs.putString("report_year", year);
    }
}
