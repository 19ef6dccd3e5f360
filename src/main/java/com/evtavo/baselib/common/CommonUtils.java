/*
 * Static helpers for Android views and data formatting: underlining text, loading drawables with
 * bounds or a tint, blending colors, reading screen size and resource ids, turning bytes into
 * uppercase hex, formatting numbers and timestamps, and checking or opening location settings.
 * Each method stands alone and keeps no state apart from the shared date pattern and hex digit
 * table, so they can be called in any order.
 */
package com.evtavo.baselib.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import android.widget.TextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 类描述：Defaults common methods
 *
 */
public class CommonUtils {

    /**
     * Day first with a 24-hour clock; formatDateTime applies it with the device's default locale.
     */
    public static final String DATE_TIME_PATTERN = "dd/MM/yyyy HH:mm:ss";
    /**
     * A null view is ignored. setFlags replaces every paint flag with the underline flag alone,
     * which is why anti-aliasing has to be switched back on afterwards.
     */
    public static void setUnderline(TextView textView) {
        if (textView == null)
            return;
        //设置下划线文字
        textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);//去掉锯齿
    }

    /**
     * get Drawable with its bounds set
     */
    public static Drawable getDrawableWithBounds(Context context, int drawableResId) {
        // A resource id of 0 means no resource, so null is returned without any lookup.
        if (drawableResId != 0) {
            Drawable d = ContextCompat.getDrawable(context, drawableResId);
            if (d != null) {
                // Bounds take the drawable's minimum size, so it can go straight into calls that
                // expect bounds already set, such as TextView.setCompoundDrawables.
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            } else {
                return null;
            }
            return d;
        }
        return null;
    }

    /**
     * get tinted Drawable
     */
    public static Drawable getTintedDrawable(Context context, int drawableResId, int tintColor) {
        if (drawableResId == 0) {
            return null;
        }

        Drawable d = ContextCompat.getDrawable(context, drawableResId);
        if (d == null) {
            return null;
        }

        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());

        // The tint goes on the drawable returned by wrap, so callers must use the returned object
        // rather than one obtained earlier.
        d = DrawableCompat.wrap(d);
        DrawableCompat.setTint(d, tintColor);
        return d;
    }

    /**
     * 获取渐变后的颜色
     *
     * @param startColor The start color.
     * @param endColor   The end color.
     * @param rate       The rate of change between the start color and the end color.
     * @return The part color.
     */
    public static int blendColor(int startColor, int endColor, float rate) {
        int br = Color.red(startColor);
        int bb = Color.blue(startColor);
        int bg = Color.green(startColor);
        int lr = Color.red(endColor);
        int lb = Color.blue(endColor);
        int lg = Color.green(endColor);

        // Each channel is interpolated linearly and rounded by adding 0.5 before truncating; e.g.
        // red 0 to 255 at rate 0.5 gives (int)(0 + 127.5 + 0.5) = 128. The alpha of both inputs is
        // ignored and the result is always opaque.
        int r = (int) (br + ((lr - br) * rate + 0.5));
        int g = (int) ((lg - bg) * rate + 0.5 + bg);
        int b = (int) ((lb - bb) * rate + 0.5 + bb);

        return Color.argb(0xff, r, g, b);
    }

    /**
     * Looks a resource up by name and type in the app's own package, e.g. ("icon", "drawable");
     * the result is 0 when nothing matches.
     */
    public static int getResourceId(String variableName, String resourceName, Context context) {
        return context.getResources().getIdentifier(variableName, resourceName,
                context.getPackageName());
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        // Width in pixels, taken from the resources' current display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static final char[] DIGITS_UPPER = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * byte数组转16进制字符串
     */
    public static String bytesToHex(byte[] data) {
        // Null input gives null rather than an empty string.
        if (data == null) {
            return null;
        }
        int l = data.length;
        // Each byte becomes two characters, so the output is twice the input length.
        char[] out = new char[l << 1];
        // two characters from data bytes
        for (int i = 0, j = 0; i < l; i++) {
            // Masking before the unsigned shift keeps a negative byte's sign out of the index;
            // e.g. byte -1 (0xFF) gives 0xF0 >>> 4 = 15, so 'F', then 0x0F gives another 'F'.
            out[j++] = DIGITS_UPPER[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS_UPPER[0x0F & data[i]];
        }

        return new String(out);
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte aSrc : src) {
            // Masking with 0xFF maps a negative byte into 0..255; values below 16 give a single
            // digit and get a leading zero, e.g. 10 gives "a", then "0A".
            String hv = Integer.toHexString(aSrc & 0xFF);
            if (hv.length() == 1) {
                hv = "0" + hv;
            }
            stringBuilder.append(hv.toUpperCase());
        }
        return stringBuilder.toString();
    }

    /**
     * 仅保留两位小数，并且格式化如0.00
     */
    public static String formatTwoDecimals(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // HALF_UP rounds 2.125 to "2.13"; in locales whose decimal separator is a comma the output
        // would read "2,13", so the comma is swapped for a dot.
        return decimalFormat.format(d).replace(",", ".");
    }

    /**
     * 类描述：判断定位服务是否打开
     */
    public static boolean isLocationEnabled(Context context) {
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location counts as on if either the GPS or the network provider is enabled.
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsEnabled || networkEnabled;
    }

    public static void openLocationSettings(final Activity activity) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The activity receives 0x0377 as the request code in onActivityResult when the settings
        // screen returns.
        activity.startActivityForResult(intent, 0x0377);
    }

    /**
     * 格式化时间
     */
    public static String formatDateTime(long time) {
        // time is in epoch milliseconds; a new formatter is built per call because a
        // SimpleDateFormat holds mutable state and can't be shared across threads.
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).format(new Date(time));
    }
}
