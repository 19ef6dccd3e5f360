/*
 * Holds one offline feedback package for the list screen: the zip file name, the device serial and
 * vehicle type read from that name, a creation time, and a checked flag the screen toggles. Model,
 * year, VIN, remark, log types, language and log path have getters only, so nothing among these
 * members assigns them and they read as null.
 */
package com.renvenix.diagnosemodule.diagnoselog;

/** One diagnosis-log feedback package kept offline: its zip and what it was recorded for. */
public class OfflineFeedbackItem {
    private String zipFilename;
    private String deviceSN;
    private String vehicleType;
    /**
     * Milliseconds from File.lastModified, as filled by DiagnoseLogOfflineFeedbackManager, which
     * sorts its items on this value, largest first.
     */
    private long createDate;
    private String model;
    private String year;
    private String vin;
    private String remark;
    private String logType;
    private String lang;
    private String subLogType;
    private String diagnoseLogFullFilePath;
    /**
     * Selection state only; it plays no part in the zip name or the file.
     */
    private boolean checked;

    public String getZipFilename() {
        return zipFilename;
    }

    public void setZipFilename(String zipFilename) {
        this.zipFilename = zipFilename;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getModel() {
        return model;
    }

    public String getYear() {
        return year;
    }

    public String getVin() {
        return vin;
    }

    public String getRemark() {
        return remark;
    }

    public String getLogType() {
        return logType;
    }

    public String getLang() {
        return lang;
    }

    public String getSubLogType() {
        return subLogType;
    }

    public String getDiagnoseLogFullFilePath() {
        return diagnoseLogFullFilePath;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
