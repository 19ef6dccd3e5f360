/*
 * Robolectric tests for the path from the tools screen to the ELM327 OBD reader. The first test
 * only checks that the ELM327 tile, with Bluetooth on, starts the gadget activity with the
 * expected Bluetooth state and that this activity stays open. The second test sets a system
 * property naming a vehicle file, grants the Bluetooth permissions, and enables GPS. It then walks
 * from the scan dialog to the ELM read screen and reads the VIN, reads the stored codes, and
 * clears them. That test waits for the controller's set-up and drains the link's reader executor
 * before tapping. A finally block stops the controller and removes the property so the link and
 * the vehicle file do not outlive the test.
 */
package com.evratix.thinksnsplus.modules.home.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evratix.baseproject.bluetooth.elm.ELMBluetoothController;
import com.evratix.common.config.ApplicationConfig;
import com.renvenix.diagnose.activity.elm.ElmReadActivity;
import com.renvenix.diagnose.activity.elm.GadgetOBDActivity;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.ExecutorService;

@RunWith(RobolectricTestRunner.class)
public class ToolsActivityNewTest {

    /** Tools screen -> the ELM327 tile (Bluetooth on) -> the OBD reader screen opens in ELM mode. */
    @Test
    public void theElmTileOpensTheObdReader() {
        // The code under test reads its context from this static field, so it is set before any
        // activity is built.
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
        // The tile behaves according to whether the adapter is enabled, so the test turns it on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ToolsActivityNew tools = Robolectric.buildActivity(ToolsActivityNew.class).setup().get();

        tools.findViewById(R.id.elm_327).performClick();

        // The click starts the activity directly, so no looper idling is needed before the intent
        // is read.
        Intent started = shadowOf(tools).getNextStartedActivity();
        assertEquals(GadgetOBDActivity.class.getName(), started.getComponent().getClassName());
        // 0 is the default for a missing extra, so a missing BLUETOOTH_STATE fails this check as
        // well as a wrong one.
        assertEquals(1, started.getIntExtra("BLUETOOTH_STATE", 0));
        GadgetOBDActivity reader = Robolectric.buildActivity(GadgetOBDActivity.class, started).setup().get();
        // Building the reader from the real intent shows that it accepts the intent and does not
        // finish at once.
        assertFalse(reader.isFinishing());
    }

    /** In the car of the vehicle file: the reader finds the ELM327, reads the VIN and the stored codes, and clears them. */
    @Test
    public void theObdReaderReadsVinAndCodesAndClearsThem() throws Exception {
        // The property names the vehicle file whose answers the test expects back through the ELM
        // link.
        System.setProperty("vehicle.file", "src/test/resources/vehicle.properties");
        // The finally block must run even when an assertion fails, so that the link is stopped and
        // the property removed.
        try {
            ApplicationConfig.context = RuntimeEnvironment.getApplication();
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            // Both the scan permission and the connect permission are granted so that the device
            // scan can run.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                    .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            ToolsActivityNew tools = Robolectric.buildActivity(ToolsActivityNew.class).setup().get();
            tools.findViewById(R.id.elm_327).performClick();
            GadgetOBDActivity reader = Robolectric.buildActivity(GadgetOBDActivity.class, shadowOf(tools).getNextStartedActivity()).setup().get();

            reader.findViewById(R.id.rl_transfer).performClick();
            // Moving the main looper's clock forward 1.5 s lets the scan, and anything timed on
            // that looper, complete.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the scan
            // The scan results appear in the dialog fragment tagged "look"; requireView throws if
            // the dialog has no view yet.
            ListView found = ((DialogFragment) reader.getSupportFragmentManager().findFragmentByTag("look"))
                    .requireView().findViewById(R.id.lv_bluetooth_devices);
            // The vehicle file provides exactly one adapter to find.
            assertEquals(1, found.getCount());
            found.performItemClick(found.getChildAt(0), 0, 0);
            Intent read = shadowOf(reader).getNextStartedActivity();
            assertEquals(ElmReadActivity.class.getName(), read.getComponent().getClassName());
            ElmReadActivity elm = Robolectric.buildActivity(ElmReadActivity.class, read).setup().get();
            // The wait ends once the controller's initialized field reads true.
            awaitOnMainLooper(() -> ReflectionHelpers.getField(ELMBluetoothController.getInstance(), "initialized")); // the adapter's set-up
            // the link's reader thread finishes the last set-up reply before the user taps (else that reply is read as the VIN)
            Object link = ReflectionHelpers.getField(ELMBluetoothController.getInstance(), "mBluzConnectorDevice");
            ((ExecutorService) ReflectionHelpers.getField(link, "reader")).submit(() -> { }).get();
            TextView vin = elm.findViewById(R.id.tv_vin), codes = elm.findViewById(R.id.tv_fault);

            elm.findViewById(R.id.btn_elm_vin).performClick();
            awaitOnMainLooper(() -> vin.getText().length() > 0);
            // The VIN shown is the one the vehicle file's car answers with.
            assertEquals("LSVAB4BR7DN123456", vin.getText().toString());
            elm.findViewById(R.id.btn_elm_codes).performClick();
            // The wait ends at the first code, because the view is empty before and after the
            // read.
            awaitOnMainLooper(() -> codes.getText().toString().startsWith("P"));
            // The codes are joined with a newline in the order the car reports them.
            assertEquals("P0133\nP0420", codes.getText().toString());
            elm.findViewById(R.id.btn_elm_clear).performClick();
            // Clearing empties the codes view, so an empty text marks that the clear reply has
            // been handled.
            awaitOnMainLooper(() -> codes.getText().length() == 0);
            assertEquals("", codes.getText().toString());
        } finally {
            // The controller is a singleton, so the link would otherwise stay open into later
            // tests.
            ELMBluetoothController.getInstance().stop(); // the link ends with the test
            System.clearProperty("vehicle.file");
        }
    }
}
