/*
 * A plain Serializable value holder for one cloud report entry. Every field has a getter and a
 * setter except report_url, which has only a getter, so code that builds an entry by hand cannot
 * set the report address. Field names keep their snake_case spelling.
 */
package com.renvenix.diagnose.module.cloud.model;

import java.io.Serializable;

/**
 * A diagnosis report kept in the cloud: the vehicle (VIN, plate, series, model years, software
 * package), the fault code and system counts, and the record date (seconds, as text).
 */
public class CloudReportListInfo implements Serializable {
    private String vin;
    private String plate_number;
    private String vehicle_series;
    private String model_years;
    private String softpackageid;
    /**
     * Counts are ints that default to 0, so an entry that never had them set reads as zero fault
     * codes and zero systems.
     */
    private int dtcnumber;
    private int sysnumber;
    /**
     * Seconds kept as text; callers must parse it before doing any date arithmetic.
     */
    private String rec_date;
    private String report_url;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public void setPlate_number(String plate_number) {
        this.plate_number = plate_number;
    }

    public String getVehicle_series() {
        return vehicle_series;
    }

    public void setVehicle_series(String vehicle_series) {
        this.vehicle_series = vehicle_series;
    }

    public String getModel_years() {
        return model_years;
    }

    public void setModel_years(String model_years) {
        this.model_years = model_years;
    }

    public String getSoftpackageid() {
        return softpackageid;
    }

    public void setSoftpackageid(String softpackageid) {
        this.softpackageid = softpackageid;
    }

    public int getDtcnumber() {
        return dtcnumber;
    }

    public void setDtcnumber(int dtcnumber) {
        this.dtcnumber = dtcnumber;
    }

    public int getSysnumber() {
        return sysnumber;
    }

    public void setSysnumber(int sysnumber) {
        this.sysnumber = sysnumber;
    }

    public String getRec_date() {
        return rec_date;
    }

    public void setRec_date(String rec_date) {
        this.rec_date = rec_date;
    }

    public String getReport_url() {
        return report_url;
    }
}
