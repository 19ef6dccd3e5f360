/*
 * With the BLE client forced into the connected state and the permissions and location it needs in
 * place, tapping the system test tile on the home screen starts SystemTestActivity.
 */
package com.evtavo.baselib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.evratix.common.base.BaseApplication;
import com.evratix.common.config.ApplicationConfig;
import com.evtavo.baselib.ble.BluetoothLeClient;
import com.renvenix.baselib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class HomeActivityTest {

    @Test
    public void systemTestTileOpensTheSystemTestOnceTheTesterIsLinked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // App info is set up before any activity is built.
        ApplicationConfig.setAppInfo(app);
        // The Bluetooth connect and scan permissions are granted ahead of time, and GPS is enabled
        // below, so the tile's checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The tester's BLE link is up.
        Method state = BluetoothLeClient.class.getDeclaredMethod("setConnectionState", int.class);
        state.setAccessible(true);
        state.invoke(BluetoothLeClient.getInstance(app), BluetoothLeClient.STATE_CONNECTED);
        try {
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            activity.findViewById(R.id.ll_open_system_test).performClick();

            assertEquals(SystemTestActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The shared client is set back to disconnected even when the test fails, so the
            // connected state does not carry over to other code using that instance.
            state.invoke(BluetoothLeClient.getInstance(app), BluetoothLeClient.STATE_DISCONNECTED);
        }
    }
}
