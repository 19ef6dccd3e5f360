/*
 * Runs a CacheReportTask on the cloud report data that ReportFactory builds for a car. It checks
 * that the task leaves exactly one file in the factory's report cache directory, and that this
 * file holds the car's VIN and a sub_report_type field. It then checks that clearReportCache
 * empties that directory. The factory is the shared piece here: it prepares the cache, builds the
 * data and names the directory that the test reads back.
 */
package app.diagnose.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvenix.socket.utils.DiagCarInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.diagnose.vehicle.ReportFactory;

/** Offline, a diagnosis report is kept in the local report cache, which the next upload clears. */
@RunWith(RobolectricTestRunner.class)
public class CacheReportTaskTest {

    @Test
    public void offlineReportIsKeptUntilTheCacheIsCleared() throws Exception {
        ReportFactory factory = ReportFactory.getInstance(RuntimeEnvironment.getApplication());
        // This runs before the task, so the cache directory exists when the task writes its file.
        factory.prepareReportCache();
        DiagCarInfo car = new DiagCarInfo();
        car.setVin("WVWZZZ1KZAW000001");

        // run() is called directly rather than on an executor, so the write is finished when the
        // next line lists the directory.
        new CacheReportTask(factory.createCloudData(car, new ArrayList<>(), 2), "1").run();

        File[] kept = factory.getReportCacheDir().listFiles();
        assertEquals(1, kept.length);
        // The file is read back as UTF-8 text, so both checks are plain substring tests on its
        // content.
        String saved = new String(Files.readAllBytes(kept[0].toPath()), "UTF-8");
        assertTrue(saved.contains("WVWZZZ1KZAW000001") && saved.contains("sub_report_type"));
        factory.clearReportCache();
        assertEquals(0, factory.getReportCacheDir().listFiles().length);
    }
}
