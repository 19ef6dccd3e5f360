/*
 * Opens FirmwareSelectActivity for a stored connector serial number and checks its heading text.
 * It then clicks the TPMS row and checks that the started intent targets FirmwareFixActivitity
 * with is_tpms set to true.
 */
package com.renvenix.diagnose.activity.sn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renvenix.diagnose.Activity.FirmwareFixActivitity;
import com.renvenix.framework.cache.PreferenceHelper;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirmwareSelectActivityTest {
    /** The menu names the stored connector's product, and its TPMS row opens the firmware fix in TPMS mode. */
    @Test
    public void tpmsRowOpensTheFirmwareFixForTpms() {
        // Stored before setup, because the heading is read right after the activity is created.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", "989420001234");
        FirmwareSelectActivity activity = Robolectric.buildActivity(FirmwareSelectActivity.class).setup().get();
        assertEquals("ThinkDiag firmware fix", ((android.widget.TextView) activity.findViewById(R.id.tv_fix)).getText().toString());

        activity.findViewById(R.id.tv_tpms_fix).performClick();
        // Runs whatever the click posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FirmwareFixActivitity.class.getName(), started.getComponent().getClassName());
        // The default is false, so a missing extra fails the test.
        assertTrue(started.getBooleanExtra("is_tpms", false));
    }
}
