package com.renvenix.framework.cache.converter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import java.util.Arrays;
import java.util.List;

/**
 * Turns a SOAP response into JSON: a SoapObject becomes an object, a primitive its text; properties named in the
 * keys are collections and become arrays, and so does a property that repeats.
 */
public class SoapJsonConverter {
    private static final SoapJsonConverter instance = new SoapJsonConverter();

    public static SoapJsonConverter getInstance() {
        return instance;
    }

    public String toJson(SoapObject soap) {
        return toJson(soap, null);
    }

    public String toJson(SoapObject soap, Class<?> cls, String... keys) {
        try {
            return toObject(soap, Arrays.asList(keys)).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    private JSONObject toObject(SoapObject soap, List<String> keys) throws JSONException {
        JSONObject json = new JSONObject();
        for (int i = 0; i < soap.getPropertyCount(); i++) {
            String name = soap.getPropertyInfo(i).name;
            Object value = soap.getProperty(i);
            Object item = value instanceof SoapObject ? toObject((SoapObject) value, keys) : String.valueOf(value);
            if (keys.contains(name) || json.has(name)) {
                JSONArray array = json.optJSONArray(name);
                if (array == null) json.put(name, array = json.has(name) ? new JSONArray().put(json.get(name)) : new JSONArray());
                array.put(item);
            } else {
                json.put(name, item);
            }
        }
        return json;
    }
}
