/*
 * Walks CarIconManager through one serial number's software. At first nothing is purchased; then
 * an icon is stored, read back, renamed and stored again. Finally a version folder is made on disk
 * and picked up by loadIcon. The serial number is stored in preferences first, because the calls
 * that take no serial number are expected to use that stored one.
 */
package com.renvenix.diagnose.module.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.renvenix.framework.cache.PreferenceHelper;

import app.config2.PathUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarIconManagerTest {

    /** A bought software of a serial number is stored, updated and read back; its unpacked versions are recorded. */
    @Test
    public void updatesAndQueriesIconsOfSerialNumber() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(app).putString("serialNo", "986190000123");
        CarIconManager manager = CarIconManager.getInstance(app);
        assertFalse(manager.hasPurchasedCar());

        CarIcon icon = new CarIcon();
        icon.setSerialNo("986190000123");
        icon.setSoftPackageId("BENZ");
        // isPurchased is the string "1", and with it stored hasPurchasedCar becomes true.
        icon.setIsPurchased("1");
        manager.updateCarIcon(icon);
        CarIcon stored = manager.getCarIcon("986190000123", "BENZ");
        stored.setName("Benz");
        // A second update for the same serial number and package keeps a single row, as the size
        // check of 1 shows.
        manager.updateCarIcon(stored);

        assertEquals(1, manager.queryCarIcons("986190000123").size());
        assertEquals("Benz", manager.getCarIcon("BENZ").getName());
        assertTrue(manager.hasPurchasedCar());

        // A folder named package/version under the soft path; loadIcon finds V12.10 there and
        // marks the icon downloaded.
        new File(PathUtils.getSoftPath("986190000123", true), "BENZ/V12.10").mkdirs();
        manager.loadIcon("986190000123", "BENZ");
        assertEquals("V12.10", manager.toCarVersionInfoList(manager.getCarVersions("986190000123", "BENZ")).get(0).getVersion());
        assertTrue(manager.getCarIcon("BENZ").getIsDownload());
        assertTrue(com.renvenix.diagnose.Common.FormatUtils.isSoftInstalled(app, "BENZ"));
    }
}
