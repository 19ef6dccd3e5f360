package com.evratix.thinksnsplus.modules.home.car;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Car tab, shown with no interface connected, tells the user to connect one. */
@RunWith(RobolectricTestRunner.class)
public class CarMainFragmentTest {

    @Test
    public void shownWithoutInterfaceAsksToConnect() {
        DiagnoseConstants.driviceConnStatus = false;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CarMainFragment fragment = new CarMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);

        TextView tips = activity.findViewById(R.id.dash_board_view_bt_toast);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("Bluetooth not connected, tap to connect", tips.getText().toString());
    }
}
