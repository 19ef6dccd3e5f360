/*
 * Describes one saved PDF report by its date, path, type, VIN, package id and serial number, and
 * carries an isChoice selection flag.
 */
package com.renvenix.diagnose.pdf;

import android.text.TextUtils;

public class PdfReportBean {
    private String date;
    private String path;
    private int type;
    private boolean isChoice;
    private String vin;
    private String SoftPackageId;
    private String SeriaNo;



    /**
     * getDate and getPath turn null or empty into ""; getSoftPackageId maps only null to "";
     * getSeriaNo and getVin return null when unset.
     */
    public String getDate() {
        return TextUtils.isEmpty(date) ? "" : date;
    }

    public String getPath() {
        return TextUtils.isEmpty(path) ? "" : path;
    }

    public String getSeriaNo() {
        return SeriaNo;
    }

    public String getSoftPackageId() {
        return SoftPackageId == null ? "" : SoftPackageId;
    }

    public int getType() {
        return type;
    }

    public String getVin() {
        return vin;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSeriaNo(String seriaNo) {
        SeriaNo = seriaNo;
    }

    public void setSoftPackageId(String softPackageId) {
        SoftPackageId = softPackageId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
