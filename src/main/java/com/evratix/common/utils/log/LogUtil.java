/*
 * Forwards messages to android.util.Log at three levels. MLog.isDebug is checked on every call, so
 * changing it applies at once.
 */
package com.evratix.common.utils.log;

import android.util.Log;

import com.evratix.common.utils.MLog;

/**
 * Tagged logcat output, written only while logging is on (MLog.isDebug).
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        // String.valueOf makes a null message show as the text "null".
        if (MLog.isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (MLog.isDebug) Log.e(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (MLog.isDebug) Log.v(tag, String.valueOf(msg), tr);
    }
}
