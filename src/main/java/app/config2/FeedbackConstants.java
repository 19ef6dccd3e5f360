package app.config2;

/** Time patterns of the feedback and readiness report screens. */
public class FeedbackConstants {
    /** The time stamp put before each feedback message. */
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /** The report time of the readiness screen. */
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /** The report date of the readiness screen. */
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";
    /** The report time as shown in the local (month-first) order. */
    public static final String LOCAL_PATTERN = "MM/dd/yyyy HH:mm:ss";
}
