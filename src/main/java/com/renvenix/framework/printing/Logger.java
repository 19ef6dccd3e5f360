package com.renvenix.framework.printing;

import android.util.Log;

import com.renvenix.physics.utils.LogUtils;

/**
 * The framework's name for the diagnosis log output ({@link LogUtils}).
 */
public class Logger extends LogUtils {
    public static boolean isDebug() {
        return isDebug;
    }

    /** The parts of a message, written as one line. */
    public static void log(String tag, Object[] data) {
        StringBuilder line = new StringBuilder();
        for (Object part : data) {
            line.append(part);
        }
        log(tag, line.toString());
    }

    public static void logThrowable(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
