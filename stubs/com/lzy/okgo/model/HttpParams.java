// Stand-in for OkGo 3.x (com.lzy.okgo), not served by the registry: the parameters of a request.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

import okhttp3.MediaType;

public class HttpParams {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean replace) {
        if (key == null || value == null) return;
        if (replace || !urlParamsMap.containsKey(key)) urlParamsMap.put(key, value);
    }
}
