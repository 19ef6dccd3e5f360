/*
 * Logcat wrapper that drops every call until logging is switched on with setEnabled. Each public
 * method picks a priority and passes it to print, which either joins the arguments or formats a
 * throwable with its stack trace. print then writes the text in chunks of at most 2048 characters.
 */
package com.evtavo.baselib.common;

import android.util.Log;

/**
 * 用于打印调试日志
 */
public class DebugLog {

    /**
     * Defaults to false, so nothing is printed until setEnabled(true) is called.
     */
    private static boolean enabled;
    private static final String MESSAGE_FORMAT = "%1$s%n%2$s";

    public static void debug(String tag, Object... args) {
        print(Log.DEBUG, null, tag, args);
    }

    public static void info(String tag, Object... args) {
        print(Log.INFO, null, tag, args);
    }

    public static void warn(String tag, Object... args) {
        print(Log.WARN, null, tag, args);
    }

    /**
     * 打印堆栈输出
     *
     * @param throwable 堆栈打印对象
     */
    public static void logThrowable(Throwable throwable) {
        // No tag is passed here, so the entry is logged with a null tag.
        print(Log.ERROR, throwable, null);
    }

    public static void error(String tag, Object... args) {
        print(Log.ERROR, null, tag, args);
    }

    public static void logThrowableWithMessage(Throwable throwable,
                                               String tag,
                                               Object... args) {
        print(Log.ERROR, throwable, tag, args);
    }

    private static void print(int priority, Throwable throwable,
                              String tag, Object... args) {

        if (!enabled) {
            return;
        }

        String message = "";
        if (throwable == null) {
            // Arguments are concatenated with no separator; a null argument shows as "null".
            if (args != null && args.length > 0) {
                StringBuilder builder = new StringBuilder();
                for (Object arg : args) {
                    builder.append(String.valueOf(arg));
                }
                message = builder.toString();
            }
        } else {
            // When a throwable is given, args are ignored and the text is the throwable's message,
            // a line break, then its stack trace.
            message = String.format(MESSAGE_FORMAT, throwable.getMessage(),
                    Log.getStackTraceString(throwable));
        }

        // 分段输出，每段最多2048个字符
        int start = 0;
        int offset = 0;
        // An empty message prints nothing. A 5000-character message prints as 0–2048, 2048–4096
        // and 4096–5000.
        while (start < message.length()) {
            offset += 2048;
            if (offset > message.length()) {
                offset = message.length();
            }
            try {
                Log.println(priority, tag, message.substring(start, offset));
                start = offset;
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
                break;
            }
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        DebugLog.enabled = enabled;
    }
}
