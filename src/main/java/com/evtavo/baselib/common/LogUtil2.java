/*
 * Static logging facade that sends each message to Logcat and to a file-backed writer managed by
 * LogManager. init must run first: it sets the Logcat switch, builds the writer and registers it
 * with LogManager. Until then the writer field is null. Most level methods prefix the message with
 * "owner $ ", log it to Logcat only when enabled, and pass it to LogManager.write whether or not
 * Logcat is enabled. debugBytes hex-encodes a byte array with toHex and only goes to DebugLog.
 */
package com.evtavo.baselib.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * 日志工具
 */
public class LogUtil2 {
    /**
     * Controls only the Logcat calls; the LogManager.write calls in the level methods run
     * regardless of this flag.
     */
    private static boolean enabled = true;
    /**
     * Shared by every LogManager.write call here; it is null until init assigns it.
     */
    private static LogManager.LogOwner writer = null;

    /**
     * 初始化日志控制
     * @param context 上下文
     * @param enabled 是否输出到 Logcat
     */
    public static void init(Context context, boolean enabled) {
        LogUtil2.enabled = enabled;

        // The folder is the file separator followed by the application package name.
        String relativeFolder = "" + File.separator + context.getApplicationContext().getPackageName();
        LogUtil2.writer = new LogManager.LogOwner(LogUtil2.class.getSimpleName(), relativeFolder, 5);
        // The writer is assigned before LogManager.init receives it, so it is never null at this
        // point.
        LogManager.init(context, LogUtil2.writer);
    }

    /**
     * 格式化调试日志输出
     * @param owner 对象
     * @param message 消息
     */
    @SuppressLint("LongLogTag")
    public static void debug(String owner, String message) {
        if (enabled) {
            Log.d(owner, message);
        }
        LogManager.write(LogUtil2.writer, "", owner + " $ " + message);
    }

    /**
     * 格式化调试日志参数
     * @param owner 对象
     * @param message 消息
     * @param params 参数
     */
    @SuppressLint("LongLogTag")
    public static void debugParams(String owner, String message, Object... params) {
        String msg = "";
        // Null entries are skipped and each other entry is prefixed with "&". For example, (1,
        // null, "a") gives "&1&a", and no params leaves nothing after "params is ".
        if (params != null && params.length > 0) {
            for (Object e : params) {
                if (e != null) {
                    msg += "&" + e;
                }
            }
        }
        msg = owner + " $ " + message + ", params is " + msg;
        if (enabled) {
            Log.d(owner, msg);
        }
        LogManager.write(LogUtil2.writer, "", msg);
    }

    /**
     * 格式化调试日志字节
     * @param owner 对象
     * @param message 消息
     * @param bytes 字节
     */
    @SuppressLint("LongLogTag")
    public static void debugBytes(String owner, String message, byte[] bytes) {
        // Uses DebugLog instead of Log.d and, unlike the other methods, never calls
        // LogManager.write. A null array appears as "null".
        String msg = owner + " $ " + message + ", bytes is " + toHex(bytes);
        if (enabled) {
            DebugLog.debug(owner, msg);
        }
    }

    /**
     * 字节转换
     * @param bytes 字节
     * @return 字符串
     */
    @SuppressLint("LongLogTag")
    public static String toHex(byte[] bytes) {

        if (bytes == null) {
            return null;
        }
        char[] c = "0123456789ABCDEF".toCharArray();
        char[] d = new char[2 * bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            int b;
            // Masking turns a signed byte into 0..255 so both indexes are valid: -1 becomes 255
            // and gives "FF", and 0x3A gives "3A".
            b = bytes[i] & 0xFF;
            d[i * 2] = c[b >>> 4];
            d[i * 2 + 1] = c[b & 0x0F];
        }
        return new String(d);
    }

    /**
     * 格式化普通日志输出
     * @param owner 对象
     * @param message 消息
     */
    @SuppressLint("LongLogTag")
    public static void info(String owner, String message) {
        if (enabled) {
            Log.i(owner, message);
        }
        LogManager.write(LogUtil2.writer, "", owner + " $ " + message);
    }

    /**
     * 格式化警告日志输出
     * @param owner 对像
     * @param message 消息
     */
    @SuppressLint("LongLogTag")
    public static void warn(String owner, String message) {
        if (enabled) {
            Log.w(owner, message);
        }
        LogManager.write(LogUtil2.writer, "", owner + " $ " + message);
    }

    /**
     * 格式化错误日志
     * @param owner 对象
     * @param message 消息
     */
    @SuppressLint("LongLogTag")
    public static void error(String owner, String message) {

        if (enabled) {
            Log.e(owner, message);
        }
        LogManager.write(LogUtil2.writer, "", owner + " $ " + message);
    }

    /**
     * 格式化错误日志
     * @param owner 对象
     * @param message 消息
     */
    @SuppressLint("LongLogTag")
    public static void logError(String owner, String message) {
        // Same behaviour as error.
        if (enabled) {
            Log.e(owner, message);
        }
        LogManager.write(LogUtil2.writer, "", owner + " $ " + message);
    }
}
