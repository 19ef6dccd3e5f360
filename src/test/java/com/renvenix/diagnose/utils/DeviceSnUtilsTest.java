package com.renvenix.diagnose.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evratix.common.config.ApplicationConfig;

import app.core.link.ConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceSnUtilsTest {

    /** The serial number picks the device type; a THINKDRIVER not set as default talks old Bluetooth, a small card does not. */
    @Test
    public void serialNumberSelectsTheDeviceType() {
        DeviceSnUtils.selectDeviceType(DeviceSnUtils.SN_PREFIX_DRIVER + "0001234", false);
        assertEquals(3, ApplicationConfig.selectSN);
        assertTrue(ConnectionManager.getInstance().isCompatMode());

        DeviceSnUtils.selectDeviceType(DeviceSnUtils.SN_PREFIX_XK + "0001234", false);
        assertEquals(2, ApplicationConfig.selectSN);
        assertFalse(ConnectionManager.getInstance().isCompatMode());
    }
}
