/*
 * Checks that TPMS demo mode swaps the device serial and token in the shared preferences for the
 * demo's values, and that leaving the demo restores the user's own. The user's token starts out
 * under "login_token" and must come back as "token".
 */
package com.evratix.thinksnsplus.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.evratix.common.comment.DemoInfo;
import com.evratix.common.config.ApplicationConfig;
import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DemoTpmsUtilsTest {

    @Test
    public void leavingTpmsDemoGivesBackTheUsersDeviceAndLogin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceHelper prefs = PreferenceHelper.getInstance(activity);
        prefs.putString("serialNo", "989860000001");
        prefs.putString("login_token", "user-token");
        DemoInfo demo = new DemoInfo();
        demo.setDevice_sn("989860009999");
        demo.setToken("demo-token");
        // mDemo is static, so it is set for startTpms to read and reset to null at the end so it
        // does not leak into other tests.
        ApplicationConfig.mDemo = demo;

        DemoTpmsUtils.startTpms(activity);
        assertEquals("989860009999", prefs.getString("serialNo"));
        assertEquals("demo-token", prefs.getString("token"));

        DemoTpmsUtils.clearDemoInfo();
        assertEquals("989860000001", prefs.getString("serialNo"));
        // After clearDemoInfo, "token" holds the value saved earlier under "login_token".
        assertEquals("user-token", prefs.getString("token"));
        assertFalse(ApplicationConfig.isTpms);
        ApplicationConfig.mDemo = null;
    }
}
