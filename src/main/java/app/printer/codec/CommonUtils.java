/*
 * Static helpers used across the app: hex text from byte arrays, colour blending, loading
 * drawables by resource id with bounds and an optional tint, screen size and resource lookup,
 * location checks and the location settings screen, and fixed-format number and date text. The
 * methods keep no state and do not call each other. Each one works from its arguments alone.
 */
package app.printer.codec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonUtils {
    public static String bytesToHex(byte[] buf) {
        if (buf == null) {
            return null;
        }

        final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();

        char[] hexChars = new char[buf.length * 2];
        int v;
        for (int j = 0; j < buf.length; j++) {
            // Masking with 0xFF turns a negative byte into 0..255, so both nibble indexes stay
            // within 0..15. For example, {0x0A, (byte) 0xFF} becomes "0AFF".
            v = buf[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Gives the same upper-case, two-digits-per-byte text as bytesToHex, but a null array throws
     * NullPointerException instead of returning null.
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (byte aByte : bytes) {
            int v = aByte & 0xFF;
            String hexString = Integer.toHexString(v);
            // Integer.toHexString drops leading zeros, so a byte such as 0x05 yields "5". The
            // padding 0 keeps two characters per byte.
            if (hexString.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hexString.toUpperCase());
        }
        return stringBuilder.toString();

    }

    /**
     * Interpolates each RGB channel linearly, from colorA at ratio 0 to colorB at ratio 1. Adding
     * 0.5 before the int cast rounds rather than truncates, so red 0 to 255 at ratio 0.5 gives
     * 128. The alpha of both inputs is ignored, and the result is always opaque.
     */
    public static int blendColor(int colorA, int colorB, float ratio) {
        final int r = (int) (Color.red(colorA) + ((Color.red(colorB) - Color.red(colorA)) * ratio + 0.5));
        final int g = (int) (Color.green(colorA) + ((Color.green(colorB) - Color.green(colorA)) * ratio + 0.5));
        final int b = (int) (Color.blue(colorA) + ((Color.blue(colorB) - Color.blue(colorA)) * ratio + 0.5));
        return Color.argb(255, r, g, b);
    }

    public static Drawable getBoundedDrawable(Context context, int imgRsID) {
        if (imgRsID == 0) {
            return null;
        }

        Drawable tmpDrawable = ContextCompat.getDrawable(context, imgRsID);

        if (tmpDrawable == null) {
            return null;
        }

        // Sets the bounds to the drawable's minimum size so it can be drawn where the caller does
        // not size it, such as TextView.setCompoundDrawables.
        tmpDrawable.setBounds(0, 0, tmpDrawable.getMinimumWidth(), tmpDrawable.getMinimumHeight());

        return tmpDrawable;
    }


    public static Drawable getTintedDrawable(Context context, int imgRsID, int color) {
        if (imgRsID == 0) {
            return null;
        }

        Drawable tmpDrawable = ContextCompat.getDrawable(context, imgRsID);

        if (tmpDrawable == null) {
            return null;
        }

        tmpDrawable.setBounds(0, 0, tmpDrawable.getMinimumWidth(), tmpDrawable.getMinimumHeight());
        // Wrapping lets DrawableCompat apply the tint on every API level. The returned object is
        // this wrapper, not the drawable first loaded.
        tmpDrawable = DrawableCompat.wrap(tmpDrawable);
        DrawableCompat.setTint(tmpDrawable, color);

        return tmpDrawable;
    }

    public static int getResourceId(String name, String type, Context context) {
        Resources thisResources = context.getResources();

        // Looks the name up in the app's own package. Resources.getIdentifier returns 0 when
        // nothing matches, and the drawable loaders above answer an id of 0 with null.
        return thisResources.getIdentifier(name, type, context.getPackageName());
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * Day, month, four-digit year, then 24-hour time with seconds; used by formatDateTime.
     */
    public static final String DATE_TIME_PATTERN = "dd/MM/yyyy HH:mm:ss";

    public static boolean isLocationEnabled(final Context context) {
        // On Android 12 and later this reports enabled without asking LocationManager. Earlier
        // versions return true when either the GPS or the network provider is on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return true;
        } else {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!gps_enabled && !network_enabled) {
                return false;
            } else {
                return true;
            }
        }
    }

    public static String formatDecimal(double value) {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        // Always gives two decimal places with US symbols, so the separator is a dot whatever the
        // device locale. HALF_UP turns 3.125 into "3.13" and 7 into "7.00".
        DecimalFormat df = new DecimalFormat("0.00", decimalFormatSymbols);
        df.setRoundingMode(RoundingMode.HALF_UP);
        String formattedValue = df.format(value).replace(",", ".");
        return formattedValue;
    }

    public static String formatDateTime(long millis) {
        // A new formatter per call avoids sharing one SimpleDateFormat between threads. Output
        // uses the device's default locale and time zone.
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    public static void openLocationSettings(Activity activity) {
        Intent callGPSSettingIntent = new Intent(

                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The settings screen reports back through the activity's onActivityResult with request
        // code 887, which callers must match.
        activity.startActivityForResult(callGPSSettingIntent, 887);
    }

    public static void setUnderline(TextView view) {
        if (view == null) {
            return;
        }
        // setFlags replaces all paint flags with the underline flag alone, so anti-aliasing has to
        // be switched back on in the next line.
        view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        view.getPaint().setAntiAlias(true);
    }
}
