/*
 * Builds a fresh map from lower-case metric unit names to the imperial unit each converts to; each
 * call returns a new map, so a caller may change it freely.
 */
package com.renvenix.diagnosemodule.utils;

import java.util.HashMap;

/**
 * The imperial units of the metric ones, keyed by the metric unit in lower case.
 */
public class MeasureConversionBean {

    public static HashMap<String, MeasureObject> getImperialMap() {
        HashMap<String, MeasureObject> map = new HashMap<>();
        // The three temperature keys use the string form of MeasureObject with "1". The other keys
        // use a ratio: for kPa it is 0.145038, the psi in one kPa.
        map.put("degc", new MeasureObject("\u00b0F", "1"));
        map.put("\u00b0c", new MeasureObject("\u00b0F", "1"));
        map.put("\u2103", new MeasureObject("\u00b0F", "1"));
        map.put("kpa", new MeasureObject("psi", 0.145038));
        map.put("bar", new MeasureObject("psi", 14.5038));
        map.put("km/h", new MeasureObject("mph", 0.621371));
        map.put("km", new MeasureObject("mile", 0.621371));
        map.put("l", new MeasureObject("gal", 0.264172));
        map.put("nm", new MeasureObject("lb-ft", 0.737562));
        map.put("kg", new MeasureObject("lb", 2.204623));
        return map;
    }
}
