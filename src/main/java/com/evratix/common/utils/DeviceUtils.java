package com.evratix.common.utils;

import android.content.Context;

/**
 * Facts about the device's screen.
 */
public class DeviceUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Height of the window's usable area (the screen less the status bar). */
    public static int getHeight(Context context) {
        return getScreenHeight(context) - getStatuBarHeight(context);
    }

    public static int getStatuBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }
}
