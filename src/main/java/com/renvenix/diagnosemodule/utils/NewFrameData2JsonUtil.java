package com.renvenix.diagnosemodule.utils;

import com.renvenix.diagnosemodule.JsonConstText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON frames of the new UI protocol: one shared root {"data": [..]} to which each
 * AddDataJsonObjToNewJson call adds a data object {"type", "funnameid", ...}; getRootObjStrAddReset
 * gives the frame text and starts a new root.
 */
public class NewFrameData2JsonUtil {
    private static JSONArray data = new JSONArray();

    public static synchronized JSONObject AddDataJsonObjToNewJson(String type, String funNameId) throws JSONException {
        JSONObject item = new JSONObject();
        item.put(JsonConstText.Const_Text_Type, type);
        item.put(JsonConstText.Const_Text_Funnameid, funNameId);
        data.put(item);
        return item;
    }

    public static synchronized String getRootObjStrAddReset() throws JSONException {
        JSONObject root = new JSONObject();
        root.put(JsonConstText.Const_Text_Data, data);
        data = new JSONArray();
        return root.toString();
    }
}
