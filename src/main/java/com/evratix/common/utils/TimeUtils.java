package com.evratix.common.utils;

import com.evratix.baseproject.R;
import com.evratix.common.config.ApplicationConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Times as the app shows and stores them.
 */
public class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String YMD_PATTERN = "yyyy-MM-dd";

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** "yyyy-MM-dd HH:mm:ss" in the device's time zone. */
    public static String millis2String(long millis) {
        return format(millis, DEFAULT_PATTERN);
    }

    /** Millis of a "yyyy-MM-dd HH:mm:ss" time in the device's time zone; -1 when it can't be read. */
    public static long string2MillisDefaultLocal(String time) {
        try {
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurTimeYMD() {
        return format(System.currentTimeMillis(), YMD_PATTERN);
    }

    /** One year from today as "yyyy-MM-dd" (the end of a year's free use). */
    public static String getTimeAddOneYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        return format(calendar.getTimeInMillis(), YMD_PATTERN);
    }

    public static String millis2StringMY(long millis) {
        return format(millis, "MM/yyyy");
    }

    public static String millis2StringMDY(long millis) {
        return format(millis, "MM/dd/yyyy HH:mm");
    }

    public static String millis2StringMDYOnly(long millis) {
        return format(millis, "MM/dd/yyyy");
    }

    public static String getDayMonthYear(long millis) {
        return format(millis, "dd/MM/yyyy");
    }

    public static String getMonthDayHourMin(long millis) {
        return format(millis, "MM-dd HH:mm");
    }

    /** A post's or comment's time (seconds) as getTimeFriendlyNormal shows it. */
    public static String getTimeFormat(long seconds) {
        return getTimeFriendlyNormal(seconds * 1000);
    }

    /** The day a user registered. */
    public static String handleUserRegistTime(long millis) {
        return format(millis, YMD_PATTERN);
    }

    /** Whole calendar days from the given time to today; 0 on the same day. */
    public static int getifferenceDays(long millis) {
        return (int) Math.round((startOfDay(System.currentTimeMillis()) - startOfDay(millis)) / (double) TimeUnit.DAYS.toMillis(1));
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** How long ago: just now, minutes or hours ago within a day, else the date. */
    public static String getTimeFriendlyNormal(long millis) {
        long ago = System.currentTimeMillis() - millis;
        if (ago < TimeUnit.MINUTES.toMillis(1)) {
            return ApplicationConfig.context.getString(R.string.time_just_now);
        } else if (ago < TimeUnit.HOURS.toMillis(1)) {
            return ApplicationConfig.context.getString(R.string.time_minutes_ago, TimeUnit.MILLISECONDS.toMinutes(ago));
        } else if (ago < TimeUnit.DAYS.toMillis(1)) {
            return ApplicationConfig.context.getString(R.string.time_hours_ago, TimeUnit.MILLISECONDS.toHours(ago));
        }
        return format(millis, YMD_PATTERN);
    }

    /** The same for a "yyyy-MM-dd HH:mm:ss" time. */
    public static String getTimeFriendlyNormal(String time) {
        long millis = string2MillisDefaultLocal(time);
        return millis < 0 ? time : getTimeFriendlyNormal(millis);
    }
}
