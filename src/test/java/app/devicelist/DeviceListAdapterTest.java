/*
 * Builds a DeviceListAdapter over one group of type 0 holding a single serial number, shows it in
 * a real RecyclerView, taps that serial, and expects the switch-account callback to fire and the
 * serial and its type to be saved in preferences as the current device.
 */
package app.devicelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.common.bean.DeviceListBean;
import com.evratix.common.config.ApplicationConfig;
import com.renvenix.data.beans.DeviceAllListBean;
import com.renvenix.framework.cache.PreferenceHelper;
import com.us.evtavo.R;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DeviceListAdapterTest {

    @Test
    public void pickingASerialSavesItAsTheCurrentDevice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The static application context is set before the adapter is built or preferences are
        // read.
        ApplicationConfig.context = activity.getApplicationContext();
        DeviceListBean sn = new DeviceListBean();
        sn.setDevice_sn("979860012345");
        sn.setDevice_name("ThinkDiag");
        sn.setSn_type(7);
        DeviceAllListBean mine = new DeviceAllListBean();
        mine.setType(0);
        mine.setList(new ArrayList<>(Collections.singletonList(sn)));

        boolean[] switched = {false};
        DeviceListAdapter adapter = new DeviceListAdapter(activity, new ArrayList<>(Collections.singletonList(mine)));
        adapter.setCallback(new DeviceListAdapter.Callback() {
            @Override public void onActivate() { }
            @Override public void onTpmsActivate() { }
            @Override public void onSwitchAccount() { switched[0] = true; }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Runs the pending main-thread work so the list lays out and binds its rows before views
        // are looked up.
        ShadowLooper.idleMainLooper();

        assertEquals("My device", ((TextView) list.findViewById(R.id.tv_device_name)).getText().toString());
        // The serials of a group sit in a nested list; its first child is the row for the one
        // serial.
        RecyclerView serials = list.findViewById(R.id.rv_content);
        serials.getChildAt(0).performClick();

        assertTrue(switched[0]);
        // Read back through the same PreferenceHelper, keyed serialNo and is_sn_type.
        PreferenceHelper prefs = PreferenceHelper.getInstance(activity);
        assertEquals("979860012345", prefs.getString("serialNo"));
        assertEquals(7, prefs.getInt("is_sn_type", 0));
    }
}
