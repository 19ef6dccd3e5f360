package com.renvenix.diagnose.activity.license;

import static org.junit.Assert.assertNull;

import app.config3.ServerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LicenseActivityTest {
    /** The licence check stays in force: the licence server refuses, so the screen gets no licence to send to the connector. */
    @Test
    public void licenceServerRefuses() {
        LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        assertNull(activity.licenseApi.fetchNewLicense("979890000001", "", "MAZDA", "0102", "4",
                "a1b2", "4", ServerConfig.downloadPath));
    }
}
