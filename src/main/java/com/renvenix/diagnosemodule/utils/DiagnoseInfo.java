/*
 * Keeps the vehicle of the running diagnosis in one shared instance that screens read and write
 * through getInstance. Every field starts as the empty string and clear resets all of them to it,
 * so the getters return empty rather than null unless a caller sets null.
 */
package com.renvenix.diagnosemodule.utils;

/** The vehicle of the running diagnosis (VIN, make, model, year, engine, system), shared by the screens. */
public class DiagnoseInfo {
    private static final DiagnoseInfo INSTANCE = new DiagnoseInfo();
    private String vin = "";
    private String make = "";
    private String model = "";
    private String year = "";
    private String engine = "";
    private String sysId = "";

    public static DiagnoseInfo getInstance() { return INSTANCE; }

    public String getVin() { return vin; }
    public void setVin(String vin) { this.vin = vin; }
    public String getMake() { return make; }
    public void setMake(String make) { this.make = make; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
    /**
     * Engine has a setter but no getter; sysId has a getter but no setter, so sysId changes only
     * through clear.
     */
    public void setEngine(String engine) { this.engine = engine; }
    public String getSysId() { return sysId; }

    public void clear() {
        vin = make = model = year = engine = sysId = "";
    }
}
