package com.renvenix.diagnosemodule.bean;

/**
 * A data stream item of a JL vehicle: its id, raw value, how many times it came and the voltage warning.
 */
public class BasicJLDatastreamBean extends BasicBean {
    private int dsID;
    private String dataStreamValue;
    private int totalNumber;
    private boolean volWarning;

    public int getDsID() { return this.dsID; }
    public String getDataStreamValue() { return this.dataStreamValue; }
    public int getTotalNumber() { return this.totalNumber; }
    public boolean isVolWarning() { return this.volWarning; }
}
