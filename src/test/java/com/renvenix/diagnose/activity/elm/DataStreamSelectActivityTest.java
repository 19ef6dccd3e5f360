package com.renvenix.diagnose.activity.elm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static com.renvenix.x431.diag.TestViews.shows;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.bluetooth.elm.DataStreamUtils;
import com.evratix.baseproject.bluetooth.elm.ELMBluetoothController;
import com.evratix.common.config.ApplicationConfig;
import com.us.evtavo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DataStreamSelectActivityTest {

    @After
    public void tearDown() {
        if (ReflectionHelpers.getField(ELMBluetoothController.getInstance(), "mBluzConnectorDevice") != null) {
            ELMBluetoothController.getInstance().stop(); // the link ends with the test
        }
        System.clearProperty("vehicle.file");
        // the reader's singletons keep the screens' callbacks and the chosen streams
        ReflectionHelpers.setStaticField(ELMBluetoothController.Instance.class, "instance",
                ReflectionHelpers.callConstructor(ELMBluetoothController.class));
        ReflectionHelpers.setStaticField(DataStreamUtils.class, "instance", null);
    }

    /**
     * In the car of the vehicle file, with the OBD reader linked to the ELM327: the select screen lists the
     * streams the car supports; the user ticks engine speed and vehicle speed and confirms, and the show
     * screen reads their values from the car.
     */
    @Test
    public void chosenStreamsShowTheCarsValues() throws Exception {
        linkTheElm();
        DataStreamSelectActivity select = Robolectric.buildActivity(DataStreamSelectActivity.class,
                new Intent().putExtra("VIN", "LSVAB4BR7DN123456")).setup().get();
        RecyclerView rows = select.findViewById(R.id.rv_datastream_select);
        rows.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 800, 4000);
        java.util.List<String> commands = ELMBluetoothController.getInstance().getCommands();
        assertEquals(commands.size(), rows.getAdapter().getItemCount());
        rows.getChildAt(commands.indexOf("010C")).performClick();
        rows.getChildAt(commands.indexOf("010D")).performClick();
        select.findViewById(R.id.btn_blackbox_confrim).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent shown = shadowOf(select).getNextStartedActivity();
        assertEquals(DataStreamShowActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("LSVAB4BR7DN123456", shown.getStringExtra("VIN"));
        View screen = Robolectric.buildActivity(DataStreamShowActivity.class, shown).setup().get().getWindow().getDecorView();
        awaitOnMainLooper(() -> shows(screen, "Engine RPM: 1726.0 rpm") && shows(screen, "Vehicle speed: 48 km/h"));
        assertTrue(shows(screen, "Engine RPM: 1726.0 rpm"));
        assertTrue(shows(screen, "Vehicle speed: 48 km/h"));
    }

    /** Select all ticks every stream the car supports (the last one too) and OK hands them all on; with none ticked OK only asks for one. */
    @Test
    public void selectAllHandsOnEveryStreamAndNoneIsRefused() throws Exception {
        ReflectionHelpers.setField(DataStreamUtils.getInstance(), "commands", new java.util.ArrayList<>(java.util.Arrays.asList("0104", "010C", "010D")));
        DataStreamSelectActivity select = Robolectric.buildActivity(DataStreamSelectActivity.class).setup().get();

        select.findViewById(R.id.btn_blackbox_confrim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(select.getString(R.string.common_unselect_any), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());

        select.findViewById(R.id.btn_blackbox_select).performClick();
        Thread.sleep(600); // OK takes one tap each half second
        select.findViewById(R.id.btn_blackbox_confrim).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList("0104", "010C", "010D"), DataStreamUtils.getInstance().getSelectCommands());
        assertEquals(DataStreamShowActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
    }

    /** A car without throttle (PID 11): the bitmap's second half, 0002, starts below 8; each supported stream is listed as itself. */
    @Test
    public void theSupportedStreamsAreTheBitmapsPids() {
        DataStreamUtils.getInstance().getSupportedPid(0, "410098190002");
        assertEquals(java.util.Arrays.asList("0104", "0105", "010C", "010D", "0110", "011F"), DataStreamUtils.getInstance().getCommands());
    }

    /** The OBD reader (ELM mode) scans, links the one ELM327 found and sets the adapter up, as from the Tools tile. */
    private static void linkTheElm() throws Exception {
        System.setProperty("vehicle.file", "src/test/resources/vehicle.properties");
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        GadgetOBDActivity reader = Robolectric.buildActivity(GadgetOBDActivity.class,
                new Intent().putExtra("BLUETOOTH_STATE", 1)).setup().get();
        reader.findViewById(R.id.rl_transfer).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the scan
        ListView found = ((DialogFragment) reader.getSupportFragmentManager().findFragmentByTag("look"))
                .requireView().findViewById(R.id.lv_bluetooth_devices);
        found.performItemClick(found.getChildAt(0), 0, 0);
        awaitOnMainLooper(() -> ReflectionHelpers.getField(ELMBluetoothController.getInstance(), "initialized")); // the adapter's set-up
        // the link's reader thread finishes the last set-up reply (the supported streams) before the user goes on
        Object link = ReflectionHelpers.getField(ELMBluetoothController.getInstance(), "mBluzConnectorDevice");
        ((java.util.concurrent.ExecutorService) ReflectionHelpers.getField(link, "reader")).submit(() -> { }).get();
    }
}
