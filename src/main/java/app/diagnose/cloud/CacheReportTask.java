/*
 * Copies the records when built and, when run, writes them with Gson as one JSON array into a
 * timestamped file under ReportFactory's report cache folder.
 */
package app.diagnose.cloud;

import com.evratix.common.base.BaseApplication;
import com.google.gson.Gson;
import com.renvenix.diagnose.module.cloud.model.CloudData;

import java.io.File;
import java.util.ArrayList;

import app.config2.FileUtils2;
import app.diagnose.vehicle.ReportFactory;

/** Keeps a report that could not be uploaded (offline) as a file in the local report cache; the type names the diagnosis. */
public class CacheReportTask implements Runnable {
    private final ArrayList<CloudData> reports;
    private final String diagnoseType;

    public CacheReportTask(ArrayList<CloudData> reports) {
        this(reports, "");
    }

    public CacheReportTask(ArrayList<CloudData> reports, String diagnoseType) {
        // Copies the list so later adds or removes by the caller do not change what run writes;
        // the records themselves are shared.
        this.reports = new ArrayList<>(reports);
        this.diagnoseType = diagnoseType;
    }

    @Override
    public void run() {
        File dir = ReportFactory.getInstance(BaseApplication.getContext()).getReportCacheDir();
        // Creates the cache folder if it is missing, since the new file's parent folder must exist
        // for the write.
        dir.mkdirs();
        // Example: at time 1234 ms with type "obd" the name is report_1234_obd.json; a null or
        // empty type leaves out the underscore suffix.
        String name = "report_" + System.currentTimeMillis() + (diagnoseType == null || diagnoseType.isEmpty() ? "" : "_" + diagnoseType) + ".json";
        FileUtils2.writeStringToFile(new Gson().toJson(reports), new File(dir, name).getPath());
    }
}
