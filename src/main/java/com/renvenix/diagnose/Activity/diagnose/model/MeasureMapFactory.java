package com.renvenix.diagnose.Activity.diagnose.model;

import com.renvenix.diagnosemodule.utils.MeasureObject;

import java.util.HashMap;

/**
 * The unit conversions of the TPMS page's table, keyed by the unit a column is switched to: the tyre pressures come
 * in kPa ("Bar" shows them in bar).
 */
public class MeasureMapFactory {

    public static HashMap<String, MeasureObject> createMeasureMap() {
        HashMap<String, MeasureObject> map = new HashMap<>();
        map.put("Bar", new MeasureObject("Bar", 0.01));
        return map;
    }

    /** Puts the unit's conversion back in the map. */
    public static void updateMeasureMap(String status, String unit, HashMap<String, MeasureObject> map) {
        MeasureObject conversion = createMeasureMap().get(unit);
        if (conversion != null) {
            map.put(unit, conversion);
        }
    }
}
