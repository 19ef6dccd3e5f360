package com.evratix.thinksnsplus.modules.home.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.widget.DashboardViewNew;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home screen opens on the Car tab, which, with no interface connected, asks to connect one;
 * tapping the request opens the Bluetooth connect screen, whose scan finds the connector of the car.
 */
@RunWith(RobolectricTestRunner.class)
public class CarMainFragmentTest {

    @Test
    public void carTabWithoutInterfaceAsksToConnect() {
        DiagnoseConstants.driviceConnStatus = false;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView tips = home.findViewById(R.id.dash_board_view_bt_toast);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("Bluetooth not connected, tap to connect", tips.getText().toString());

        tips.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BluetoothTcarActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    /** The dashboard is as tall as it draws: the coolant and voltage labels under the dial fall within it (a 411 dp wide phone). */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xhdpi")
    public void dashboardHoldsTheLabelsUnderItsDial() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DashboardViewNew dashboard = home.findViewById(R.id.dash_board_view_new);
        float labels = (float) ReflectionHelpers.getField(dashboard, "centerY") + (float) ReflectionHelpers.getField(dashboard, "mBigRadius")
                + 20 * home.getResources().getDisplayMetrics().density; // the labels' baseline
        assertTrue(dashboard.getHeight() + " px", dashboard.getHeight() > labels);
    }

    /** In the car of the vehicle file: tap to connect, Scan; back on the tab the dashboard reads engine and vehicle speed. */
    @Test
    public void connectedCarsSpeedsReachTheDashboard() throws Exception {
        System.setProperty("vehicle.file", "src/test/resources/vehicle.properties");
        try {
            DiagnoseConstants.driviceConnStatus = false;
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            home.get().findViewById(R.id.dash_board_view_bt_toast).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent connect = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            home.pause();
            BluetoothTcarActivity bluetooth = Robolectric.buildActivity(BluetoothTcarActivity.class, connect).setup().get();

            bluetooth.findViewById(R.id.btn_scan).performClick();
            awaitOnMainLooper(bluetooth::isFinishing); // the one connector found is connected
            home.resume();
            DashboardViewNew dashboard = home.get().findViewById(R.id.dash_board_view_new);
            awaitOnMainLooper(() -> (int) ReflectionHelpers.getField(dashboard, "mRmpValue") != 0);

            assertEquals(1726, (int) ReflectionHelpers.getField(dashboard, "mRmpValue"));
            assertEquals(30, (int) ReflectionHelpers.getField(dashboard, "mSpeedValue")); // 48 km/h, shown in mph
            assertEquals(View.GONE, home.get().findViewById(R.id.dash_board_view_bt_toast).getVisibility());
        } finally {
            DiagnoseConstants.driviceConnStatus = false; // the link ends with the test
            app.core.link.ConnectionManager.getInstance().closeConnection();
            System.clearProperty("vehicle.file");
        }
    }
}
