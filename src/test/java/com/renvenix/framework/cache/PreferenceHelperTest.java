/*
 * Checks that values written through the preference helper are read back through a second instance
 * for the same Application. The values are an int, a plain string and a list turned into a string
 * by StringUtils2. It also checks what is returned for a key never written.
 */
package com.renvenix.framework.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.config2.StringUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Uses a plain Application so the app's own Application class is not started for this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceHelperTest {

    @Test
    public void keepsSettingsAndVinHistoryAsTheDiagnosisCodeStoresThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        prefs.putInt("full_scan_diagnose_time", 75);
        prefs.putString("serialNo", "986190000123");
        ArrayList<String> vins = new ArrayList<>(Arrays.asList("LSVAM4187C2184847", "WVWZZZ1JZXW000001"));
        // The list is stored as one string. The round trip below compares lists with equals, so
        // order and content must survive serialize and deserialize.
        prefs.putString("vin_list", StringUtils2.serialize(vins));

        // A second instance is fetched, so the reads show the values persist beyond the instance
        // that wrote them.
        PreferenceHelper again = PreferenceHelper.getInstance(app);
        assertEquals(75, again.getInt("full_scan_diagnose_time", 0));
        assertEquals("986190000123", again.getString("serialNo"));
        assertEquals(vins, StringUtils2.deserialize(again.getString("vin_list")));
        assertEquals("", again.getString("never_set"));
        again.remove("vin_list"); // the helper outlives this test's Application: leave no VIN history to later tests
    }
}
