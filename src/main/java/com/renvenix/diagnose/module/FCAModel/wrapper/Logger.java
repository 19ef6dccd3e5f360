package com.renvenix.diagnose.module.FCAModel.wrapper;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * The simple class for logging
 */
public class Logger {
    /**
     * Maximum log level
     */
    private final static int LOG_LEVEL = 7;

    /**
     * Both outputs are switched off, and the sink below is empty, so every entry is dropped.
     */
    private static final boolean WRITE_TO_FILE_ENABLED = false;
    private static final boolean CONSOLE_ENABLED = false;

    /**
     * mark constructor, the class is used as statical only
     */
    private Logger() {
    }

    /**
     * Log entry sink; entries are currently discarded.
     * @param level log level
     * @param tag message prefix
     * @param message text message
     * @param th throwable exception
     */
    private static void writeLogEntry(final String level, final String tag, final String message, final Throwable th) {
    }

    /**
     * Write an info entry
     * @param tag tag or method
     * @param message message or entity name to write to log
     */
    public static void logInfo(String tag, String message, Throwable th) {
        // Both info methods route to the same sink with the same level and behave identically.
        writeLogEntry("INFO", tag, message, th);
    }

    /**
     * Write an info entry
     * @param tag tag or method
     * @param message message or entity name to write to log
     */
    public static void logInfo2(String tag, String message, Throwable th) {
        writeLogEntry("INFO", tag, message, th);
    }

    /**
     * Verbose entry; currently discarded.
     * @param message message or entity name
     */
    public static void logVerbose(String message) {
    }

    /**
     * Verbose entry; currently discarded.
     * @param tag tag or method
     * @param message message or entity name
     */
    public static void logVerbose(String tag, String message) {
    }

    /**
     * Warning entry; currently discarded.
     * @param message message or entity name
     */
    public static void logWarning(String message) {
    }

    /**
     * Warning entry; currently discarded.
     * @param tag tag or method
     * @param message message or entity name
     */
    public static void logWarning(String tag, String message) {
    }

    /**
     * Error entry; currently discarded.
     * @param tag tag or method
     * @param message message or entity name
     */
    public static void logError(String tag, String message) {
    }

    /**
     * Error entry; currently discarded.
     * @param tag tag or method
     * @param message message or entity name
     * @param th exception details
     */
    public static void logError(String tag, String message, Throwable th) {
    }

    /**
     * Appending log message to file
     * @param sPathAndName the name of the log file
     * @param abytFile the file content as an array of bytes
     */
    private static synchronized void appendToFile(String sPathAndName, byte[] abytFile) throws Exception {
        RandomAccessFile oRandomAccessFile = null;
        File file = new File(sPathAndName);
        // The second test compares a byte array to a string and is always true for non-null input;
        // only null reaches the else branch.
        if (abytFile != null && !"".equals(abytFile)) {
            // The parent directory is created on demand; a path with no parent directory throws
            // here.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                // Opening in read-write mode creates the file if absent and keeps existing
                // content.
                oRandomAccessFile = new RandomAccessFile(sPathAndName, "rw");

                long lFileLength = oRandomAccessFile.length();
                // point to end of file
                oRandomAccessFile.seek(lFileLength);
                oRandomAccessFile.write(abytFile, 0, abytFile.length);
            } catch (Exception e) {
                // The failure is passed up after the finally block closes the file.
                throw e;
            } finally {
                try {
                    if (oRandomAccessFile != null) {
                        oRandomAccessFile.close();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            // With null content an empty file is still created, so later appends find it in place.
            if (!file.isFile()) {
                File file2 = new File(sPathAndName);
                file2.createNewFile();
            }
        }
    }
}
