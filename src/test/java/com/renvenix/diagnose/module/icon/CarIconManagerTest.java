package com.renvenix.diagnose.module.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarIconManagerTest {

    /** A bought software of a serial number is stored, updated and read back; its versions are listed. */
    @Test
    public void updatesAndQueriesIconsOfSerialNumber() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(app).put("serialNo", "986190000123");
        CarIconManager manager = CarIconManager.getInstance(app);
        assertFalse(manager.hasBoughtCar());

        CarIcon icon = new CarIcon();
        icon.setSerialNo("986190000123");
        icon.setSoftPackageId("BENZ");
        icon.setIsPurchased("1");
        manager.updateCarIcon(icon);
        CarIcon stored = manager.getCarIcon("986190000123", "BENZ");
        stored.setIsDownload(true);
        manager.updateCarIcon(stored);

        assertEquals(1, manager.queryCarIcons("986190000123").size());
        assertTrue(manager.getCarIcon("BENZ").getIsDownload());
        assertTrue(manager.hasBoughtCar());

        manager.insertCarVersion("986190000123", "BENZ", "/sn/986190000123/BENZ/V12.10", "EN");
        assertEquals("V12.10", manager.toCarVersionInfoList(manager.getCarVersions("986190000123", "BENZ")).get(0).getVersion());
    }
}
