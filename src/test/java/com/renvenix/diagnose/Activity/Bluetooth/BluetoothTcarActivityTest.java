package com.renvenix.diagnose.Activity.Bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.widget.ListView;

import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** The connect screen lists the paired interfaces (12-character serial names) only. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTcarActivityTest {

    @Test
    public void listsPairedInterfaces() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice tool = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(tool).setName("986890012345");
        BluetoothDevice headset = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(headset).setName("Headset");
        Set<BluetoothDevice> bonded = new HashSet<>();
        bonded.add(tool);
        bonded.add(headset);
        shadowOf(adapter).setBondedDevices(bonded);

        BluetoothTcarActivity activity = Robolectric.buildActivity(BluetoothTcarActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.listview_show);
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
    }
}
