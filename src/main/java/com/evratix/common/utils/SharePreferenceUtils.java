/*
 * Stores and reads values in one private preferences file, which sp opens again on each call.
 * Writes use apply, so a value can be read at once in this process while the disk write finishes
 * in the background. saveObject turns an object into Base64 text through Java serialization, and
 * getObject reverses both steps.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's one preferences file. Objects are kept as Base64 of their Java serialization, so
 * getObject returns what saveObject stored (or null once it was saved as null).
 */
public class SharePreferenceUtils {
    private static final String NAME = "thinksns_preferences";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setInterger(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInterger(Context context, String key) {
        // An unset key reads as 0, as it does in getLong, while getString gives null.
        return sp(context).getInt(key, 0);
    }

    public static void saveLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }

    public static void saveObject(Context context, String key, Object value) {
        if (value == null) {
            sp(context).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the object stream's buffered bytes into the byte array before
            // toByteArray reads it. Without this the stored encoding could be cut short.
            out.close();
            sp(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            // If a value can't be serialized, for example because its class isn't Serializable,
            // nothing is written and the key keeps its earlier value.
            e.printStackTrace();
        }
    }

    public static Object getObject(Context context, String key) {
        String value = sp(context).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            // Each read builds a new object from the stored bytes. Changing that object leaves the
            // saved value as it was until saveObject runs again.
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            // Bad Base64, a class that can't be found, or stored bytes that don't match the class
            // all end here and read as null.
            return null;
        }
    }
}
