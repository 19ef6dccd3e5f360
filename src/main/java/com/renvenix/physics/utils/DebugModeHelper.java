package com.renvenix.physics.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Whether the app runs as a debug build (its debuggable flag).
 */
public class DebugModeHelper {
    private static DebugModeHelper instance;
    private final boolean debugMode;

    private DebugModeHelper(Context context) {
        debugMode = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static synchronized DebugModeHelper getInstance(Context context) {
        if (instance == null) instance = new DebugModeHelper(context);
        return instance;
    }

    public boolean isDebugMode() {
        return debugMode;
    }
}
