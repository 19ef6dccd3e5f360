package com.renvenix.diagnose.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import app.config2.PathUtils;

/**
 * Finds the diagnosis log files of a folder and hands them to the feedback: they are copied into
 * the offline feedback folder (one sub-folder per device and software) that the feedback screen
 * sends from.
 */
public class DiagnoseLogInfoSearchUtil {

    public static class DiagnoseLogFileInfo {
        private final String fullFilePath;

        public DiagnoseLogFileInfo(String fullFilePath) {
            this.fullFilePath = fullFilePath;
        }

        public String getFullFilePath() {
            return fullFilePath;
        }
    }

    /** The log files under the path (the path itself when it is a file); an empty vector if none. */
    public static Vector<DiagnoseLogFileInfo> searchLogFiles(String path, int type) {
        Vector<DiagnoseLogFileInfo> result = new Vector<>();
        File file = new File(path);
        File[] files = file.isDirectory() ? file.listFiles() : new File[]{file};
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    result.add(new DiagnoseLogFileInfo(f.getPath()));
                }
            }
        }
        return result;
    }

    public static void uploadLogFiles(Context context, Vector<DiagnoseLogFileInfo> logFiles, boolean quick,
                                      String serialNo, String softPackageId) {
        File dir = new File(PathUtils.getOfflineFeedbackPath(), serialNo + "_" + softPackageId);
        dir.mkdirs();
        for (DiagnoseLogFileInfo info : logFiles) {
            File source = new File(info.getFullFilePath());
            try (InputStream in = new FileInputStream(source);
                 OutputStream out = new FileOutputStream(new File(dir, source.getName()))) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
