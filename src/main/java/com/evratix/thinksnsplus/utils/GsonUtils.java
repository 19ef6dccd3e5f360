package com.evratix.thinksnsplus.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson conversions of stored JSON.
 */
public class GsonUtils {

    /** The object of that class that the JSON holds; null for empty JSON. */
    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(json, type);
    }

    /** The object as JSON, null fields written out too. */
    public static String toJsonWithSerializeNulls(Object object) {
        return new GsonBuilder().serializeNulls().create().toJson(object);
    }
}
