/*
 * Checks that the automatic software download queues only the named package for a device serial.
 * Two car icons with the same serial are stored, and startUpgrade is asked for one package. The
 * test polls the download queue until the task appears, checks the other package was not queued,
 * and cancels all requests at the end.
 */
package com.evratix.thinksnsplus.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evratix.common.config.ApplicationConfig;
import com.lzy.okserver.OkDownload;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoDownloadManagerTest {

    /** The automatic download (Mine tab's orders) queues the device's software of the named packages, not the others. */
    @Test
    public void queuesTheSoftwareOfTheNamedPackages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationConfig.context = app;
        CarIconManager.getInstance(app).insertIcon(icon("BENZ", "501"));
        CarIconManager.getInstance(app).insertIcon(icon("TOYOTA", "502"));

        AutoDownloadManager.getInstance(app).startUpgrade("979860000123", "BENZ");
        // The task tag is the serial followed by the version detail id, "979860000123" + "501",
        // which is the icon named in startUpgrade.
        for (int i = 0; i < 250 && !OkDownload.getInstance().hasTask("979860000123501"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(OkDownload.getInstance().hasTask("979860000123501"));
        assertFalse(OkDownload.getInstance().hasTask("979860000123502"));
        // Cancels the queued requests so no download left by this test keeps running.
        AutoDownloadManager.getInstance(app).cancelAllRequest();
    }

    /**
     * Builds an icon with a fixed serial, version "V10.00" and a download link at a local address,
     * varying only the package id and the version detail id that the task tag is built from.
     */
    private static CarIcon icon(String softPackageId, String versionDetailId) {
        CarIcon icon = new CarIcon();
        icon.setSerialNo("979860000123");
        icon.setSoftPackageId(softPackageId);
        icon.setVersionNo("V10.00");
        icon.setVersionDetailId(versionDetailId);
        icon.setDownloadLink("http://127.0.0.1:9/" + softPackageId + ".zip");
        return icon;
    }
}
