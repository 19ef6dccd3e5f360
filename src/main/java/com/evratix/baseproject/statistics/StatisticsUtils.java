/*
 * Stores clicks as one JSON array string in private shared preferences. Each click reads the whole
 * array, appends a record and writes the array back. The methods are synchronized on the class, so
 * two clicks cannot both read the same old array and lose one record.
 */
package com.evratix.baseproject.statistics;

import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.common.config.ApplicationConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Usage statistics: each click is kept with its event id, time and details until the statistics
 * upload reads them all as JSON (getAllClicksJson) and, once sent, clears them.
 */
public class StatisticsUtils {
    private static final String PREFS = "statistics_clicks";
    private static final String KEY_CLICKS = "clicks";

    public static void click(String eventId) {
        click(eventId, null);
    }

    public static synchronized void click(String eventId, MessageBean bean) {
        try {
            JSONObject click = new JSONObject().put("event_id", eventId).put("time", System.currentTimeMillis());
            if (bean != null) {
                // JSONObject.put with a null value removes the key, so details left null are
                // absent from the record rather than stored as null.
                click.put("name", bean.getName()).put("status", bean.getStatus())
                        .put("error_msg", bean.getErrorMsg()).put("vin", bean.getVin());
            }
            JSONArray clicks = new JSONArray(getAllClicksJson()).put(click);
            // apply writes to disk in the background, but the in-memory preferences already hold
            // the new array, so the next getAllClicksJson sees it.
            prefs().edit().putString(KEY_CLICKS, clicks.toString()).apply();
        } catch (JSONException ignored) {
        }
    }

    public static synchronized String getAllClicksJson() {
        return prefs().getString(KEY_CLICKS, "[]");
    }

    public static synchronized void clear() {
        prefs().edit().remove(KEY_CLICKS).apply();
    }

    private static SharedPreferences prefs() {
        return ApplicationConfig.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
