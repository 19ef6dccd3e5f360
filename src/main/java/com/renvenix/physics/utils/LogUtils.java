package com.renvenix.physics.utils;

import android.util.Log;

/**
 * Log output of the diagnosis code; everything goes to logcat while debugging is on.
 */
public class LogUtils {
    public static boolean isDebug = true;
    public static boolean DEBUG = true;
    public static boolean enabled = true;

    public static void setDebug(boolean debug) {
        isDebug = debug;
        DEBUG = debug;
        enabled = debug;
    }

    public static void log(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        if (isDebug) Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logMessage(String msg) {
        log("LogUtils", msg);
    }
}
