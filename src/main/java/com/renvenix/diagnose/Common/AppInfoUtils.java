package com.renvenix.diagnose.Common;

import com.evratix.common.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formatting of the server's times for the lists. */
public class AppInfoUtils {

    /**
     * A server time ("yyyy-MM-dd HH:mm:ss", device time zone) in the given pattern; a time that
     * can't be read is shown as it came.
     */
    public static String formatDateTime(String time, String pattern) {
        long millis = TimeUtils.string2MillisDefaultLocal(time);
        if (millis < 0) {
            return time;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The current time in the pattern (the bracketed prefix of a continued feedback). */
    public static String getInfo(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
