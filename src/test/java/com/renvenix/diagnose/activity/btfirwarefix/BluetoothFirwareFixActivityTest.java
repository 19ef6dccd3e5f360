package com.renvenix.diagnose.activity.btfirwarefix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evratix.common.config.ApplicationConfig;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class BluetoothFirwareFixActivityTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    @After
    public void tearDown() {
        ApplicationConfig.context = null;
    }

    /** Opened on its own (nothing booted the app's data), the fix screen tells a firmware query the server refuses. */
    @Test
    public void refusedFirmwareQueryIsToldByToast() throws Exception {
        ApplicationConfig.context = null;
        Robolectric.buildActivity(BluetoothFirwareFixActivity.class).setup();
        String expected = RuntimeEnvironment.getApplication().getString(com.fenrerix.video.R.string.soft_error);
        for (int i = 0; i < 250 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }
}
