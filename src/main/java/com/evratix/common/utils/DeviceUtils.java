package com.evratix.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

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

    /** "64" when the app runs as a 64-bit process, else "32". */
    public static String getAppBit() {
        return Process.is64Bit() ? "64" : "32";
    }

    /** The app type the cloud knows: 2 for the 32-bit app, 3 for the 64-bit one. */
    public static int getCloudAppType() {
        return getAppBit().equals("32") ? 2 : 3;
    }

    public static void hideSoftKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Full screen, set before the content view: no status bar over the window. */
    public static void openFullScreenModel(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
