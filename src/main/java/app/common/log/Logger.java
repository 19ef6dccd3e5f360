package app.common.log;

import com.evratix.common.utils.MLog;

/** One-line log of the licence flow, through the app log. */
public class Logger {

    public static void log(String text) {
        MLog.i(text);
    }
}
