package com.renvenix.common.tools.model;

/** A vehicle software that the auto search (VIN scan) matched: its soft id, model and year. */
public class AutoSearchSoftInfo {
    private String softID;
    private String model;
    private String year;

    public String getSoftID() { return softID; }
    public void setSoftID(String softID) { this.softID = softID; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }
}
