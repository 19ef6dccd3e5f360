package com.evratix.baseproject.utils;

import com.evratix.common.bean.LogInfo;
import com.evratix.common.bean.LogParamsBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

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

    /** The logs waiting to be reported: the log, once it holds an entry; null when there is none. */
    public synchronized List<File> getAllLogFiles() {
        File file = logFile();
        return file.length() > 0 ? Collections.singletonList(file) : null;
    }

    /** The device, VIN and car of the last entry of the log [fileName] that names them; null when none does. */
    public synchronized LogParamsBean getLoginParams(String fileName) {
        LogParamsBean params = null;
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(PathUtils.getDiagnoseLogPath(), fileName)))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // an entry's device, VIN and car are the last three fields of its last line (its Base64 content may wrap)
                String[] fields = line.split("\t");
                if (fields.length < 4) continue;
                params = new LogParamsBean();
                params.setDevice_sn(fields[fields.length - 3]);
                params.setVin(fields[fields.length - 2]);
                params.setCar_style(fields[fields.length - 1]);
            }
        } catch (IOException e) {
            return null;
        }
        return params;
    }

    /** A reported log is gone from the phone. */
    public synchronized void removeFile(File file) {
        file.delete();
    }

    /** Starts the log over. */
    public synchronized void resetLogFile() {
        logFile().delete();
    }
}
