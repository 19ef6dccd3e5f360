package app.printer2;

import android.util.Log;

/**
 * One shared logger for the device utilities.
 */
public class LogHelper {
    private static final LogHelper INSTANCE = new LogHelper();

    public static LogHelper getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i("LogHelper", message);
    }
}
