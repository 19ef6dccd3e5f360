package com.renvenix.diagnosemodule.utils;

/**
 * A unit to convert to, taking numbers as well as the strings of the diagnosis module's MeasureObject.
 */
public class MeasureObject extends com.renvenix.diagnose.module.diagnose.MeasureObject {

    public MeasureObject(String unit, String type) { super(unit, type); }

    public MeasureObject(String unit, double ratio) { super(unit, ratio); }

    public double toValue(double value) { return toValue(String.valueOf(value)); }
}
