/*
 * Lists, locates and deletes the diagnosis-log feedback zips kept in an OfflineFeedback subfolder
 * of a given path. The folder is fixed when the object is built, and each call reads the file
 * system afresh, so nothing is cached between calls. buildOfflineFeedbackItems turns one serial
 * number's zips into items; the other methods take an item's zip file name and return its full
 * path or delete the file.
 */
package com.renvenix.diagnosemodule.diagnoselog;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The diagnosis-log feedback packages (zip files) kept under a folder while the device was offline. */
public class DiagnoseLogOfflineFeedbackManager {
    private final File feedbackDir;

    public DiagnoseLogOfflineFeedbackManager(Context context, String path) {
        // The context is not kept; only the folder under path is used.
        feedbackDir = new File(path, "OfflineFeedback");
    }

    public boolean hasOfflineFeedbackItems() {
        String[] zips = feedbackDir.list((dir, name) -> name.endsWith(".zip"));
        // list returns null when the folder is missing or unreadable, and that counts as no items.
        return zips != null && zips.length > 0;
    }

    /**
     * The packages of one device: zips named serial_softname_date.zip (as DiagnoseLogUploader names
     * them), newest first.
     */
    public List<OfflineFeedbackItem> buildOfflineFeedbackItems(String serialNo) {
        List<OfflineFeedbackItem> items = new ArrayList<>();
        File[] zips = feedbackDir.listFiles((dir, name) -> name.endsWith(".zip"));
        if (zips == null || serialNo == null || serialNo.isEmpty()) {
            return items;
        }
        for (File zip : zips) {
            // Strip the four-character .zip suffix and split on underscores: SN1_Soft_X.zip gives
            // SN1, Soft and X. A name with fewer than three parts, or with another serial, is
            // skipped, and a soft name that holds an underscore leaves only its first piece in
            // parts[1].
            String[] parts = zip.getName().substring(0, zip.getName().length() - 4).split("_");
            if (parts.length < 3 || !serialNo.equals(parts[0])) {
                continue;
            }
            OfflineFeedbackItem item = new OfflineFeedbackItem();
            item.setZipFilename(zip.getName());
            item.setDeviceSN(parts[0]);
            item.setVehicleType(parts[1]);
            // The date comes from the file's modification time, not from the name.
            item.setCreateDate(zip.lastModified());
            items.add(item);
        }
        Collections.sort(items, (a, b) -> Long.compare(b.getCreateDate(), a.getCreateDate()));
        return items;
    }

    public String getOfflineFeedbackZipFullFilename(String zipFilename) {
        return new File(feedbackDir, zipFilename).getPath();
    }

    public boolean deleteOfflineFeedbackItem(String zipFilename) {
        return new File(feedbackDir, zipFilename).delete();
    }
}
