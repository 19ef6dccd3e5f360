/*
 * Wraps android.util.Log with level methods (d, e, i, v, w) that print only while the static flag
 * is on. When file writing is also on, they append a timestamped line to a text file. All state is
 * static and shared: openDebug sets flag and isDebug, and openWriteLogtoFileFlag turns file
 * writing on or off. The default file path is built lazily from mContext's external files
 * directory, so mContext must be set before any call that uses that file. The varargs d adds a
 * caller header taken from the stack trace and prints JSON text indented, one line at a time.
 */
package com.evratix.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evratix.common.utils.log.Util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe 模仿Log封装的类
 */

@SuppressLint("NewApi")
public class MLog {

    // 是否将日志写入文件
    private static Boolean MYLOG_WRITE_TO_FILE = false;
    /**
     * Number of spaces per nesting level when printJson re-indents a JSON object or array.
     */
    public static final int JSON_INDENT = 4;
    // 日志文件路径，为空时使用 app 外部文件目录下的 mlog.txt
    private static String MYLOG_PATH_SDCARD_DIR = null;
    private static String TAG = "MLog";

    /**
     * Gates every level method; it starts false, so nothing is logged until openDebug(true).
     */
    private static boolean flag;

    /**
     * Source of the default log path; reading the path while this is still null cannot succeed.
     */
    public static Context mContext = null;
    public final static String NULL_TIPS = "Log with null object";
    private final static String PARAM = "Param";
    private final static String NULL = "null";

    /**
     * Frames 2 to 4 are wrapperContent, printJsonLog and d(String, Object...), so index 5 is meant
     * to be the frame that called d.
     */
    private static final int STACK_TRACE_INDEX = 5;

    public static boolean isDebug = true;

    private static final String SUFFIX = ".java";

    // 写入文件的日志行时间格式
    private static SimpleDateFormat logfile = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");

    /**
     * printJson splits its text on this, so only line breaks that match it start a new log line.
     */
    public static final String LINE_SEPARATOR = System
            .getProperty("line.separator");

    /**
     * 二进制转十六进制
     */
    @SuppressLint("LongLogTag")
    public static String byteArrayToHexStr(byte[] bytes) {
        if (bytes == null)
            return null;
        // Each byte becomes two hex digits, so the buffer is twice the input length.
        char[] buff = new char[2 * bytes.length];
        char[] HEX_CHAR_TABLE = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff turns a negative byte into 0..255; without it the shifted index
            // would be negative. For example, byte -1 gives b = 255, which maps to 'F' and 'F',
            // giving "FF".
            int b = bytes[i] & 0xff;
            buff[2 * i] = HEX_CHAR_TABLE[b >>> 4];
            buff[2 * i + 1] = HEX_CHAR_TABLE[b & 0xf];
        }
        return new String(buff);
    }

    /**
     * 清除缓存的log
     */
    public static void clearLog() {
        if (TextUtils.isEmpty(MYLOG_PATH_SDCARD_DIR))
            MYLOG_PATH_SDCARD_DIR = mContext.getExternalFilesDir("").getPath() + "/mlog.txt";
        File mFile = new File(MYLOG_PATH_SDCARD_DIR);
        if (mFile.exists())
            mFile.delete();
    }

    public static void d(String tag, String text) {
        if (flag) {
            Log.d(tag, text);
            writeLogtoFile(String.valueOf('d'), tag, text);
        }
    }

    /**
     * Builds the text even when logging is off, then hands it to d. For example, tag "BLE",
     * describe "rx" and bytes {0x01, 0xAB} give "BLE $ rx, bytes is 01AB". Null bytes print as
     * "null".
     */
    @SuppressLint("LongLogTag")
    public static void d_bytes(String TAG, String describe, byte[] bytes) {
        // 格式化输出
        String TEMPLATE = "%s $ %s, bytes is %s";
        String finalText =null;
        finalText = String.format(TEMPLATE, TAG, describe, byteArrayToHexStr(bytes));
        if (flag) {
            MLog.d(TAG, finalText);
        }
    }

    public static void e(String tag, String text) {
        if (flag) {
            Log.e(tag, text);
            writeLogtoFile(String.valueOf('e'), tag, text);
        }
    }

    public static void e(String text) {
        e(TAG, text);
    }

    /**
     * 获取日志文件路径
     */
    public static String getLogFile() {
        if (TextUtils.isEmpty(MYLOG_PATH_SDCARD_DIR))
            MYLOG_PATH_SDCARD_DIR = mContext.getExternalFilesDir("").getPath() + "/mlog.txt";
        return MYLOG_PATH_SDCARD_DIR;
    }

    /**
     * With several arguments, each goes on its own indexed line. For example, ("a", null) gives
     * "\nParam[0] = a\nParam[1] = null\n". A single argument is shown bare.
     */
    private static String getObjectsString(Object... objects) {
        if (objects.length > 1) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("\n");
            for (int i = 0; i < objects.length; i++) {
                Object object = objects[i];
                if (object == null) {
                    stringBuilder.append(PARAM).append("[").append(i).append("]").append(" = ").append(NULL).append("\n");
                } else {
                    stringBuilder.append(PARAM).append("[").append(i).append("]")
                            .append(" = ").append(object.toString()).append("\n");
                }
            }
            return stringBuilder.toString();
        } else {
            Object object = objects[0];
            return object == null ? NULL : object.toString();
        }
    }

    public static void i(String tag, String text) {
        if (flag) {
            Log.i(tag, text);
            writeLogtoFile(String.valueOf('i'), tag, text);
        }
    }

    public static void i(String text) {
        if (flag) {
            Log.i(TAG, text);
            writeLogtoFile(String.valueOf('i'), TAG, text);
        }
    }

    /**
     * Sets both flag and isDebug, so the level methods follow this switch.
     */
    public static void openDebug(boolean flag) {
        MLog.flag = flag;
        MLog.isDebug = flag;
    }

    /**
     * 开启或者关闭写入日志到文件
     */
    public static void openWriteLogtoFileFlag(boolean isWriteLogtoFileFlag) {
        MLog.MYLOG_WRITE_TO_FILE = isWriteLogtoFileFlag;
        // File lines are only written from inside the level methods, which check flag first, so
        // enabling file output also turns flag on. Disabling it leaves flag as it was.
        if (isWriteLogtoFileFlag) {
            openDebug(isWriteLogtoFileFlag);
        }
    }

    public static void printJson(String tag, String msg, String headString) {

        String message;

        // Text that starts with { or [ is parsed and re-indented. Anything else, or text that
        // fails to parse, is printed as given.
        try {
            if (msg.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(msg);
                message = jsonObject.toString(JSON_INDENT);
            } else if (msg.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(msg);
                message = jsonArray.toString(JSON_INDENT);
            } else {
                message = msg;
            }
        } catch (JSONException e) {
            message = msg;
        }
        Util.printLine(tag, true);
        // 这是直接Log
        message = headString + LINE_SEPARATOR + message;
        String[] lines = message.split(LINE_SEPARATOR);
        for (String line : lines) {
            Log.d(tag, "\u2551 " + line);
        }
        Util.printLine(tag, false);
    }

    private static void printJsonLog(String type, Object... data) {
        String[] contents = wrapperContent(type, data);
        printJson(contents[0], contents[1], contents[2]);
    }

    /**
     * 写入日志到文件
     *
     * @param file    需要写入的文件
     * @param append  是否需要追加写入
     * @param cotent  内容
     */
    private static void saveCurrentLog(File file, boolean append, String cotent) {
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file
                    , append);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(cotent);
            bufferedWriter.newLine();
            // Closing the BufferedWriter flushes the text into the file. An IOException is printed
            // and not passed on to the caller.
            bufferedWriter.close();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存 log 到指定的文件中
     *
     * @param saveFile   文件路径
     * @param logContent 日志内容
     */
    public static void saveLog(String TAG, String logContent, String saveFile) {
        // Ignores both flag and the file-writing switch. It always logs at error level and appends
        // to the given path.
        Log.e(TAG, logContent);
        writeLogtoFile(String.valueOf('e'), TAG, logContent, saveFile);
    }

    public static void v(String tag, String msg) {
        if (flag) {
            Log.v(tag, msg);
            writeLogtoFile(String.valueOf('v'), tag, msg);
        }
    }

    private static String[] wrapperContent(String type, Object... data) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        StackTraceElement caller = trace[STACK_TRACE_INDEX];
        String className = caller.getClassName();
        // For example, "com.x.MainActivity$1" keeps "MainActivity$1.java", and the $ step then
        // reduces it to "MainActivity.java".
        String[] split = className.split("\\.");
        if (split.length > 0) {
            className = split[split.length - 1] + SUFFIX;
        }
        if (className.contains("$")) {
            className = className.split("\\$")[0] + SUFFIX;
        }
        String methodName = caller.getMethodName();
        int lineNumber = caller.getLineNumber();
        if (lineNumber < 0) {
            lineNumber = 0;
        }

        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
        String stringBuilder = "[ " +
                "(" +
                className +
                ":" +
                lineNumber +
                ")#" +
                methodName +
                " ] ";

        // The header goes to printJson as headString, and the static TAG is used as the tag.
        return new String[]{TAG, data == null ? NULL_TIPS : getObjectsString(data), stringBuilder};
    }

    /**
     * 新增临时的日志文件
     *
     * @param cotent 内容
     */
    public static void writeLogTempFile(String cotent) {
        if (TextUtils.isEmpty(MYLOG_PATH_SDCARD_DIR))
            MYLOG_PATH_SDCARD_DIR = mContext.getExternalFilesDir("").getPath() + "/mlog.txt";

        File mFile = new File(MYLOG_PATH_SDCARD_DIR);

        saveCurrentLog(mFile, true, cotent);

    }

    /**
     * 写入日志到文件
     */
    private static void writeLogtoFile(String mylogtype, String tag, String text) {

        // Returns before the path is resolved, so while file writing is off, mContext is not
        // needed here.
        if (!MYLOG_WRITE_TO_FILE) {
            return;
        }

        if (TextUtils.isEmpty(MYLOG_PATH_SDCARD_DIR))
            MYLOG_PATH_SDCARD_DIR = mContext.getExternalFilesDir("").getPath() + "/mlog.txt";

        Date nowtime = new Date();
        // Line format: timestamp "yyyy-MM-dd HH:mm:ss SSS", then the level letter, tag and text,
        // each separated by four spaces.
        String needWriteMessage = logfile.format(nowtime) + "    "
                + mylogtype + "    " + tag + "    " + text;

        saveCurrentLog(new File(MYLOG_PATH_SDCARD_DIR), true, needWriteMessage);
    }

    public static void w(String text) {
        if (flag) {
            Log.w(TAG, text);
            writeLogtoFile(String.valueOf('w'), TAG, text);
        }
    }

    public static void w(String tag, String text) {
        if (flag) {
            Log.w(tag, text);
            writeLogtoFile(String.valueOf('w'), tag, text);
        }
    }

    /**
     * Only the data is logged, at debug level, after the header built from the caller's stack
     * frame.
     */
    public static void d(String type, Object... data) {
        if (flag)
            printJsonLog(String.valueOf('d'), data);
    }

    /**
     * 写入日志到指定文件
     *
     * @param file      文件存储路径
     */
    private static void writeLogtoFile(String mylogtype, String tag, String text, String file) {
        // Same line format as the other writeLogtoFile, but written to the given path with no
        // switch check.
        Date nowtime = new Date();
        String needWriteMessage = logfile.format(nowtime) + "    "
                + mylogtype + "    " + tag + "    " + text;

        saveCurrentLog(new File(file), true, needWriteMessage);
    }
}
