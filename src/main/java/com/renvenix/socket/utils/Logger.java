/*
 * Static wrappers over android.util.Log, where the enabled flag silences debug and verbose lines
 * but never info or error lines.
 */
package com.renvenix.socket.utils;

import android.util.Log;

/** Log of the socket link; debug lines only while enabled. */
public class Logger {
    /**
     * Public and mutable, so any caller can switch it at runtime.
     */
    public static boolean enabled = true;

    public static void debug(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) Log.v(tag, msg);
    }
}
