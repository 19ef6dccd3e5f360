/*
 * Wraps remote diagnosis data in a JSON message text holding a type key and a data key, with one
 * public method for each kind of message.
 */
package com.renvenix.diagnosemodule.utils;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON messages of remote diagnosis: a type and the data it carries. */
public class JsonUtils {

    public static String specialRemoteVehicleInfoJsonUser(JSONObject vehicleInfo) {
        return message("vehicle_info", vehicleInfo);
    }

    public static String specialWebRemoteSyestemFaultCodeJsonUser(JSONObject systemStatus) {
        return message("system_fault_code", systemStatus);
    }

    /**
     * Writes type and data into the caller's object, so its other keys go out with the message and
     * that object is changed.
     */
    public static String specialRemoteOtherJsonUser(JSONObject json, String data) {
        return message("other", data, json);
    }

    private static String message(String type, Object data) {
        return message(type, data, new JSONObject());
    }

    private static String message(String type, Object data, JSONObject json) {
        try {
            json.put("type", type);
            json.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
