package com.renvenix.diagnosemodule.bean;

/**
 * A sample (reference) range of a data stream (id, title, unit of the data stream): least and maximal value in its unit. The range is
 * stored as given; hadBadValue marks a range the user typed wrong (least above maximal, or no number).
 */
public class BasicSampleDataStreamBean extends BasicDataStreamBean {
    private String parentID;
    private String dataVersion;
    private double least_value = Double.NaN;
    private double maximal_value = Double.NaN;
    private boolean hadBadValue;

    public String getParentID() { return this.parentID; }
    public String getDataVersion() { return this.dataVersion; }
    public void setDataVersion(String dataVersion) { this.dataVersion = dataVersion; }
    public Double getDbLeastValue() { return this.least_value; }
    public void setLeast_value(double least_value) { this.least_value = least_value; }
    public Double getDbMaximalValue() { return this.maximal_value; }
    public void setMaximal_value(double maximal_value) { this.maximal_value = maximal_value; }
    public boolean getHadBadValue() { return this.hadBadValue; }
    public void setHadBadValue(boolean hadBadValue) { this.hadBadValue = hadBadValue; }

    /** Sets the least value as typed; the sample keeps its own unit whatever the unit system conversionType. */
    public void setConversionLeastValue(double value, int conversionType) {
        this.least_value = value;
    }

    /** Sets the maximal value as typed; the sample keeps its own unit whatever the unit system conversionType. */
    public void setConversionMaximalValue(double value, int conversionType) {
        this.maximal_value = value;
    }
}
