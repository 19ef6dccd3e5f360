package app.config2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates as the diagnosis and community screens show them. A time given as a String is either a
 * timestamp (ten digits or fewer: seconds, more: milliseconds) or a "yyyy-MM-dd[ HH:mm[:ss]]" text.
 */
public class DateUtils {

    private static final String[] TEXT_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The time a String stands for, or null when it is neither a timestamp nor a date text. */
    private static Date parse(String time) {
        if (time == null || time.trim().isEmpty()) return null;
        String t = time.trim();
        if (t.matches("\\d+")) {
            long value = Long.parseLong(t);
            return new Date(t.length() > 10 ? value : value * 1000);
        }
        for (String pattern : TEXT_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(t);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** Now, in the given pattern. */
    public static String getCurrentTime(String pattern) {
        return format(new Date(), pattern);
    }

    /** The time in the given pattern; the text as given when it can't be read. */
    public static String formatDate(String time, String pattern) {
        Date date = parse(time);
        return date == null ? time : format(date, pattern);
    }

    /** A time in milliseconds, in the given pattern. */
    public static String formatDate(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /** The time as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(String time) {
        return formatDate(time, TEXT_PATTERNS[0]);
    }

    /** A "yyyy-MM-dd HH:mm:ss" time as the lists show it, "MM/dd/yyyy HH:mm". */
    public static String convertDisplayDate(String time) {
        return formatDate(time, "MM/dd/yyyy HH:mm");
    }

    /** Milliseconds as seconds, e.g. 1230 to 1.23. */
    public static double millisToSeconds(long millis) {
        return millis / 1000.0;
    }

    /**
     * Whole calendar days from the start day to the end day (negative once the end has passed);
     * 0 when either time can't be read.
     */
    public static int daysBetween(String start, String end) {
        Date from = parse(start);
        Date to = parse(end);
        if (from == null || to == null) return 0;
        // rounded, so a day of 23 or 25 hours (summer time) still counts as one
        return (int) Math.round((startOfDay(to) - startOfDay(from)) / (double) TimeUnit.DAYS.toMillis(1));
    }

    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
