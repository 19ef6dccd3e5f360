package com.evratix.baseproject.utils;

import com.evratix.common.bean.LogInfo;
import com.evratix.common.bean.LogParamsBean;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.config2.PathUtils;

/**
 * The diagnosis log file: each entry is one line of time, type and (Base64) content, followed by
 * the device, VIN and car of the entry when they are given.
 */
public class DiagLogUtils {
    private static final DiagLogUtils instance = new DiagLogUtils();

    public static DiagLogUtils getInstance() {
        return instance;
    }

    private File logFile() {
        return new File(PathUtils.getDiagnoseLogPath(), "diag_log.txt");
    }

    public synchronized void writeLogFile(LogInfo logInfo, LogParamsBean params) {
        File file = logFile();
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(logInfo.getTime() + "\t" + logInfo.getType() + "\t" + logInfo.getContent().trim());
            if (params != null) {
                writer.write("\t" + params.getDevice_sn() + "\t" + params.getVin() + "\t" + params.getCar_style());
            }
            writer.write("\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Starts the log over. */
    public synchronized void resetLogFile() {
        logFile().delete();
    }
}
