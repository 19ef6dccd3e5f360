package com.renvenix.diagnose.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

import app.config2.PathUtils;

/**
 * Finds the diagnosis log files of a folder and hands them to the feedback: they are copied into
 * the offline feedback folder (one sub-folder per device and software) that the feedback screen
 * sends from.
 */
public class DiagnoseLogInfoSearchUtil {

    public static class DiagnoseLogFileInfo implements Serializable {
        private String fullFilePath;
        private String deviceSN;
        private String vehicleSoftname;
        private String zipFilePath;
        private long createDate;
        private String model;
        private String year;
        private String vin;
        private boolean checked;

        public DiagnoseLogFileInfo() {
        }

        public DiagnoseLogFileInfo(String fullFilePath) {
            this.fullFilePath = fullFilePath;
        }

        public String getFullFilePath() {
            return fullFilePath;
        }

        /** The log file's name (without its folder). */
        public String getFilename() {
            return new File(fullFilePath).getName();
        }

        public String getDeviceSN() {
            return deviceSN;
        }

        public void setDeviceSN(String deviceSN) {
            this.deviceSN = deviceSN;
        }

        public String getVehicleSoftname() {
            return vehicleSoftname;
        }

        public void setVehicleSoftname(String vehicleSoftname) {
            this.vehicleSoftname = vehicleSoftname;
        }

        public String getZipFilePath() {
            return zipFilePath;
        }

        public void setZipFilePath(String zipFilePath) {
            this.zipFilePath = zipFilePath;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getVin() {
            return vin;
        }

        public void setVIN(String vin) {
            this.vin = vin;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * The diagnosis log files (".dat") of the diagnosis log folder. A log is named
     * serial_softname_date (the name DiagnoseLogUploader zips them under), which gives its device
     * and vehicle software; files named otherwise are skipped.
     */
    public static Vector<DiagnoseLogFileInfo> getDiagnoseLogFiles(int type) {
        Vector<DiagnoseLogFileInfo> result = new Vector<>();
        for (DiagnoseLogFileInfo info : searchLogFiles(PathUtils.getDiagnoseLogPath(), type)) {
            File file = new File(info.getFullFilePath());
            String name = file.getName();
            if (!name.endsWith(".dat")) {
                continue;
            }
            String[] parts = name.substring(0, name.length() - 4).split("_");
            if (parts.length < 3) {
                continue;
            }
            info.setDeviceSN(parts[0]);
            info.setVehicleSoftname(parts[1]);
            info.setCreateDate(file.lastModified());
            result.add(info);
        }
        return result;
    }

    /**
     * Opens the send screen (com.renvenix.feedback.SendDiagnosticLogActivity, named by class name: it
     * is not in the build yet) for the logs of one vehicle software of the device; the extras are
     * the ones its fragment reads.
     */
    public static void showDiagnoseLogs(Context context, Vector<DiagnoseLogFileInfo> logFiles, boolean isDiagnosing,
                                        String serialNo, String softPackageId) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.renvenix.feedback.SendDiagnosticLogActivity");
        if (logFiles != null) {
            intent.putExtra("ListFile", new ArrayList<>(logFiles));
        }
        intent.putExtra("isDiagnosing", isDiagnosing);
        intent.putExtra("serialNo", serialNo);
        intent.putExtra("softPackageId", softPackageId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Until the send screen is in the build (and the manifest) the intent resolves to nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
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
