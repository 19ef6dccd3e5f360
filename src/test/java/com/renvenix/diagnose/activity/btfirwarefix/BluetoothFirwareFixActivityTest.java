/*
 * Starts the firmware-fix activity against the local server of AppServerRule and waits until its
 * fragment holds the firmware address. It then presses the positive button and checks that the
 * scan dialog shows its finished state, not the connecting one.
 */
package com.renvenix.diagnose.activity.btfirwarefix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.evratix.common.config.ApplicationConfig;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class BluetoothFirwareFixActivityTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    @After
    public void tearDown() {
        // ApplicationConfig.context is static, so it is cleared after the test to keep it from
        // leaking into later tests.
        ApplicationConfig.context = null;
    }

    /** Opened on its own: the firmware file's address comes from the server; the fix's scan finds no module and shows its end. */
    @Test
    public void firmwareIsFoundAndTheScanShowsItsEnd() throws Exception {
        // Also cleared before building, so the screen starts without a context left by an earlier
        // test.
        ApplicationConfig.context = null;
        BluetoothFirwareFixActivity activity = Robolectric.buildActivity(BluetoothFirwareFixActivity.class).setup().get();
        // The fix fragment is taken as the first fragment the activity added.
        BluetoothFirwareFixFragment fix = (BluetoothFirwareFixFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Polls up to about 5 s (250 × 20 ms), idling the main looper so the server reply can set
        // the address.
        for (int i = 0; i < 250 && BluetoothFirwareFixFragment.getDownloadUrl(fix) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The expected address is built from the rule's server URL, so it follows whichever port
        // that server runs on.
        assertEquals(server.server.url() + "firmware/BT986_XingKa_20210826_BL_100_APP_918_Update.bin", BluetoothFirwareFixFragment.getDownloadUrl(fix));
        // The absence of any toast shows no error was reported while the address was fetched.
        assertNull(ShadowToast.getTextOfLatestToast());

        activity.findViewById(com.us.evtavo.R.id.positiveButton).performClick();
        // Idling lets the dialog opened by the click be shown before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog scan = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, scan.findViewById(com.renvenix.x431.diag.R.id.rl_connect_finish_status).getVisibility());
        assertEquals(View.GONE, scan.findViewById(com.renvenix.x431.diag.R.id.rl_scan_connectting).getVisibility());
    }
}
