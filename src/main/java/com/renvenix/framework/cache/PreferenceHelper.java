/*
 * Lazily created singleton over one private SharedPreferences file, diagnose_config, with typed
 * getters that take defaults and setters that commit with apply. Objects are read back from JSON
 * kept under their class's full name.
 */
package com.renvenix.framework.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The diagnosis settings, kept in one SharedPreferences file.
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        // Application context and MODE_PRIVATE: the file belongs to the app, not to the first
        // caller's Activity.
        preferences = context.getApplicationContext().getSharedPreferences("diagnose_config", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) instance = new PreferenceHelper(context);
        return instance;
    }

    public String getString(String key) {
        // A missing key reads as the empty string, never null.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    /** The object stored as JSON under its class name, or null. */
    public Object getObject(Class<?> clazz) {
        String json = getString(clazz.getName());
        // Empty JSON, including a missing key, means no object; malformed JSON makes Gson throw
        // JsonSyntaxException.
        return json.isEmpty() ? null : new Gson().fromJson(json, clazz);
    }

    public void putString(String key, String value) {
        // apply changes memory at once and disk in the background, so a read right after sees the
        // value but a crash before the write may lose it.
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
