package com.renvenix.remotediag;

/** A technician's remote diagnosis request: its id, the vehicle brand and the serial number it is for. */
public class ExplainResult {
    public String id;
    public String vehicle_brand;
    public String serialNum;
}
