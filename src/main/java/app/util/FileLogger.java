/*
 * Static logging helper that cannot be instantiated, since its only constructor is private. Both
 * info methods pass their arguments to writeLog tagged INFO, and writeFile appends raw bytes to a
 * file under a class-wide lock.
 */
package app.util;

import java.io.File;
import java.io.RandomAccessFile;

public class FileLogger {

    private static final boolean consoleLoggingEnabled = false;
    private static final boolean fileLoggingEnabled = false;
    private static final int defaultLevel = 7;

    private FileLogger() {
    }

    /**
     * Synchronized on the class, so concurrent appends from different threads do not interleave.
     * With a null buffer it only makes sure an empty file exists; otherwise it creates any missing
     * parent folders and appends.
     */
    private static synchronized void writeFile(String fileName, byte[] buffer) throws Exception {
        File file = new File(fileName);

        if ((buffer == null) || "".equals(buffer)) {
            if (!file.isFile()) {
                new File(fileName).createNewFile();
            }
        } else {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            RandomAccessFile myRandomAccessFile = null;

            try {
                myRandomAccessFile = new RandomAccessFile(fileName, "rw");
                // Seeking to the current length makes the write an append, so earlier content is
                // kept rather than overwritten.
                myRandomAccessFile.seek(myRandomAccessFile.length());
                myRandomAccessFile.write(buffer, 0, buffer.length);
            } finally {
                // Closing in finally frees the handle even when the write throws; a close failure
                // is printed instead of replacing the original exception.
                if (myRandomAccessFile != null) {
                    try {
                        myRandomAccessFile.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

    }

    public static void logInfoWithThrowable(String logTag, String message, Throwable e) {
        writeLog("INFO", logTag, message, e);
    }

    public static void logInfoDetailed(String logTag, String message, Throwable e) {
        writeLog("INFO", logTag, message, e);
    }

    public static void logDebug(String logTag, String message) {
    }

    public static void logMessage(String message) {
    }

    public static void logError(String logTag, String message) {
    }

    public static void logErrorWithThrowable(String logTag, String message, Throwable e) {
    }

    public static void logTrace(String message) {
    }

    public static void logWarning(String logTag, String message) {
    }

    private static void writeLog(String logTypeStr, String logTag, String message, Throwable e) {
    }
}
