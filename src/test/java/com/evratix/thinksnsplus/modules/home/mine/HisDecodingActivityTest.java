/*
 * Checks that HisDecodingActivity lists the vehicles saved in the history database for the serial
 * number in preferences. Tapping a row must start DiagnoseActivity with that vehicle as a
 * serializable extra. The preference and the saved vehicle carry the same serial, which is the
 * link the list depends on.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.module.history.model.VehicleInfo;
import com.renvenix.framework.cache.PreferenceHelper;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.diag.data.history.db.HistoryDbManager;

@RunWith(RobolectricTestRunner.class)
public class HisDecodingActivityTest {

    @Test
    public void listsTheDevicesVehiclesAndReopensOneInDiagnosis() {
        // The device serial the activity reads; it matches car.setSN below, so the saved vehicle
        // belongs to this device.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", "989860000001");
        VehicleInfo car = new VehicleInfo();
        car.setSN("989860000001");
        car.setVIN("WVWZZZ1JZXW000001");
        car.setVehicleUID("VW");
        // Saved before the activity is built, so the first load finds it.
        HistoryDbManager.getInstance(RuntimeEnvironment.getApplication()).saveVehicleInfo(car);

        HisDecodingActivity activity = Robolectric.buildActivity(HisDecodingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Layout creates the row views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("WVWZZZ1JZXW000001", ((TextView) list.getChildAt(0).findViewById(R.id.car_vin)).getText().toString());

        list.getChildAt(0).performClick();
        // The click only records the intent; its component and its "vehicleInfo" extra are checked
        // instead of opening diagnosis.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DiagnoseActivity.class.getName(), started.getComponent().getClassName());
        // The extra must be the same vehicle, identified by VIN.
        assertEquals("WVWZZZ1JZXW000001", ((VehicleInfo) started.getSerializableExtra("vehicleInfo")).getVIN());
    }
}
