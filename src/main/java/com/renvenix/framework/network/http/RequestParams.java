package com.renvenix.framework.network.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Parameters of an HTTP request, kept in the order they are added.
 */
public class RequestParams {
    final Map<String, String> params = new LinkedHashMap<>();

    public RequestParams() {
    }

    public RequestParams(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        if (key != null && value != null) params.put(key, value);
    }

    /** The parameter values joined in the order they were added: what a request's sign is made from (before the token). */
    public String getSignPrefix() {
        StringBuilder sb = new StringBuilder();
        for (String value : params.values()) sb.append(value);
        return sb.toString();
    }

    /** The parameters as a url-encoded query string: a=1&b=2. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
