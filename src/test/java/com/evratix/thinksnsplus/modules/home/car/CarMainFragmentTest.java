package com.evratix.thinksnsplus.modules.home.car;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home screen opens on the Car tab, which, with no interface connected, asks to connect one;
 * tapping the request opens the Bluetooth connect screen.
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
}
