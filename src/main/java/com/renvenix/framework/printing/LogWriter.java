package com.renvenix.framework.printing;

import android.text.TextUtils;

import com.renvenix.framework.cache.StoragePath;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends lines to the log file under the storage root (StoragePath); nothing is written before
 * the root is set.
 */
public class LogWriter {
    private static final LogWriter instance = new LogWriter();

    public static LogWriter getInstance() {
        return instance;
    }

    public synchronized void write(String text) {
        if (TextUtils.isEmpty(StoragePath.getRootPath())) return;
        try (FileWriter writer = new FileWriter(new File(StoragePath.getRootPath(), "log.txt"), true)) {
            writer.write(text + "\n");
        } catch (IOException e) {
            Logger.logThrowable("LogWriter", e);
        }
    }
}
