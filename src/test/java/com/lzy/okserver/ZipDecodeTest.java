/*
 * Runs ZipDecode on archives built on the spot, with a listener that records its callbacks in
 * order. The first test checks that a vehicle package is unpacked, that only the new version is
 * kept and that the archive is removed. The second checks that an archive with no version folder
 * fails and is left in place.
 */
package com.lzy.okserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.module.icon.CarVersion;

import app.config2.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZipDecodeTest {
    private static final String SN = "986190000321";

    /**
     * Callback names are appended in call order, so the assertions check both which callbacks ran
     * and their sequence.
     */
    private final StringBuilder events = new StringBuilder();
    private final ZipDecode.ZipListener listener = new ZipDecode.ZipListener() {
        @Override public void startUnZip() { events.append("start;"); }
        @Override public void zipProgress(int progress, int zipFileSize) { }
        @Override public void zipUnfinish() { events.append("finished;"); }
        @Override public void unzipSucess() { events.append("success;"); }
        @Override public void unzipFail(Throwable e) { events.append("fail;"); }
    };

    /**
     * Parent folders are created first. Each entry's content is its own name in UTF-8, so no entry
     * is empty.
     */
    private static File zip(File file, String... entries) throws Exception {
        file.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(entry.getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return file;
    }

    /**
     * A downloaded vehicle package (update type 3) is unpacked into the diagnostic folder of the serial number, its
     * version is recorded in place of the older one (whose folder goes) and the archive is deleted.
     */
    @Test
    public void unpacksSoftPackageAndKeepsOnlyTheNewVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CarIconManager icons = CarIconManager.getInstance(app);
        // The soft list registers AUDI at V10.20 with isNewPath true for this serial number before
        // unpacking.
        icons.saveSoftList(Collections.singletonList(new Gson().fromJson(
                "{\"softPackageID\":\"AUDI\",\"versionNo\":\"V10.20\",\"isNewPath\":true}", X431PadDtoSoft.class)), SN);
        File oldVersion = new File(PathUtils.getSoftPath(SN, true), "AUDI/V10.10");
        oldVersion.mkdirs();
        // The older version folder is recorded as AUDI's installed version, so the unpack has
        // something to replace.
        icons.insertCarVersion(SN, "AUDI", oldVersion.getPath(), null);
        // ANDROID.DEV under Vehicles/AUDI/V10.20 is what marks the version folder, as the failing
        // test shows when it is absent.
        File archive = zip(new File(app.getCacheDir(), "AUDI_V10.20.zip"),
                "Vehicles/AUDI/V10.20/ANDROID.DEV", "Vehicles/AUDI/V10.20/LICENSE.DAT");

        // Update type 3 is passed to unzip together with the listener.
        new ZipDecode("V10.20", SN, archive.getName(), archive.getPath(), "AUDI").unzip(listener, 3);

        assertEquals("start;finished;success;", events.toString());
        // The expected path gets a /64/ segment only when DeviceUtils reports a 64-bit app.
        String diag = PathUtils.getDiagPath(SN, true) + ("64".equals(com.evratix.common.utils.DeviceUtils.getAppBit()) ? "/64/" : "");
        assertTrue(new File(diag, "Vehicles/AUDI/V10.20/ANDROID.DEV").isFile());
        assertFalse(archive.exists());
        assertFalse(oldVersion.exists());
        List<CarVersion> versions = icons.getCarVersions(SN, "AUDI");
        // Exactly one version is left for AUDI, and it is the new one.
        assertEquals(1, versions.size());
        assertEquals("V10.20", versions.get(0).getVersion());
    }

    /** An archive that holds no version folder (no ANDROID.DEV) fails and is kept. */
    @Test
    public void packageWithoutVersionFolderFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CarIconManager.getInstance(app).saveSoftList(Collections.singletonList(new Gson().fromJson(
                "{\"softPackageID\":\"FORD\",\"versionNo\":\"V9.00\",\"isNewPath\":true}", X431PadDtoSoft.class)), SN);
        // The only entry is readme.txt, so there is no version folder in the archive.
        File archive = zip(new File(app.getCacheDir(), "FORD_V9.00.zip"), "readme.txt");

        new ZipDecode("V9.00", SN, archive.getName(), archive.getPath(), "FORD").unzip(listener, 3);

        // Only the end is checked, so the callbacks before the failure may vary.
        assertTrue(events.toString().endsWith("fail;"));
        assertTrue(archive.exists());
        // The FORD car icon record is still there after the failed unpack.
        assertNotNull(CarIconManager.getInstance(app).getCarIcon(SN, "FORD"));
    }
}
