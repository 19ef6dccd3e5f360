package com.renvenix.framework.cache;

import com.google.gson.Gson;

/** The shared Gson of the diagnosis code: JSON text to its bean. */
public class JsonHelper {
    private static final JsonHelper instance = new JsonHelper();
    private final Gson gson = new Gson();

    public static JsonHelper getInstance() {
        return instance;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
