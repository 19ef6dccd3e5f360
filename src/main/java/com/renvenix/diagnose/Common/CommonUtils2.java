package com.renvenix.diagnose.Common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Properties;

import app.config2.NetworkUtils2;

/**
 * Reads the app's build properties (assets/config.properties), and small screen, click and
 * network helpers of the diagnosis screens.
 */
public class CommonUtils2 {

    private static long lastClickTime;

    private static Properties properties;

    /** The build properties, parsed once; empty when the file is missing. */
    public static synchronized Properties loadProperties(Context context) {
        if (properties == null) properties = NetworkUtils2.loadProperties(context);
        return properties;
    }

    public static String getProperty(Properties properties, String key) {
        return NetworkUtils2.getProperty(properties, key);
    }

    public static String readProperty(Context context, String key) {
        return getProperty(loadProperties(context), key);
    }

    /** A build for a special (locked-down) environment. */
    public static boolean isSpecialEnvironment(Context context) {
        return Boolean.parseBoolean(readProperty(context, "special_environment"));
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils2.isNetworkConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils2.isNetworkConnected(context);
    }

    /** A dimension in pixels. */
    public static int getDimensionValue(Context context, int dimenId) {
        return NetworkUtils2.getDimensionValue(context, dimenId);
    }

    /** A dimension resource in sp, for setTextSize(COMPLEX_UNIT_SP, ...). */
    public static float getTextSize(Context context, int dimenId) {
        return context.getResources().getDimension(dimenId) / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** True when the last call was less than interval ms ago. */
    public static synchronized boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        boolean repeated = now - lastClickTime < interval;
        lastClickTime = now;
        return repeated;
    }

    public static boolean isFastClick() {
        return isFastClick(1000);
    }

    public static boolean isFastDoubleClick() {
        return isFastClick(500);
    }

    public static boolean isFastDoubleClick(View view) {
        return isFastDoubleClick();
    }
}
