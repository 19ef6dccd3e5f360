/*
 * Drives BluetoothTcarActivity through Robolectric's shadow Bluetooth adapter. Each test grants
 * the connect and scan permissions, may seed bonded devices, and sets up the activity. It then
 * idles the main looper so posted work and broadcasts run before the list and the Scan button are
 * read. The three cases are: the paired list keeps only interface-named devices, a scan after the
 * adapter reports on ends empty, and a Scan tap before that report leaves the screen unchanged.
 */
package com.renvenix.diagnose.Activity.Bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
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
        // The permissions are granted before the activity is built, so its start already sees them
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice tool = adapter.getRemoteDevice("00:11:22:33:44:55");
        // A 12-digit serial name marks an interface and "Headset" does not, so one row is expected
        // from the two bonded devices.
        shadowOf(tool).setName("986890012345");
        BluetoothDevice headset = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(headset).setName("Headset");
        Set<BluetoothDevice> bonded = new HashSet<>();
        bonded.add(tool);
        bonded.add(headset);
        shadowOf(adapter).setBondedDevices(bonded);

        BluetoothTcarActivity activity = Robolectric.buildActivity(BluetoothTcarActivity.class).setup().get();
        // Idling lets the work that fills the list run before the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.listview_show);
        // Footer views count in a ListView's wrapped adapter, so they are subtracted to count
        // device rows only.
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
    }

    /** Bluetooth off: the screen switches it on, makes its scanner when the system says it is on, and a scan with no car near ends finding nothing. */
    @Test
    public void scanWithNoCarEndsEmpty() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothTcarActivity activity = Robolectric.buildActivity(BluetoothTcarActivity.class).setup().get();
        // Nothing in this test enabled the adapter, yet it is on after setup, so the screen itself
        // switched Bluetooth on.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // The scanner is made on the STATE_ON broadcast, not on the enable call, so the broadcast
        // is sent here and the looper is idled to deliver it.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();

        Button scan = activity.findViewById(R.id.btn_scan);
        scan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no device found, the scan has ended once the looper is idle. The button is enabled
        // again, shows its start label, and the list has no device rows.
        assertTrue(scan.isEnabled());
        assertEquals(activity.getString(R.string.bluetooth_scan_start), scan.getText().toString());
        ListView list = activity.findViewById(R.id.listview_show);
        assertEquals(0, list.getAdapter().getCount() - list.getFooterViewsCount());
    }

    /** Bluetooth still turning on: a tap on Scan before the system says it is on leaves the screen as it is. */
    @Test
    public void scanTappedBeforeBluetoothIsOnKeepsTheScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothTcarActivity activity = Robolectric.buildActivity(BluetoothTcarActivity.class).setup().get();

        // No STATE_ON broadcast is sent in this test, so the tap comes before the scanner exists.
        // The test requires only that the button stays enabled and the activity is not finishing.
        Button scan = activity.findViewById(R.id.btn_scan);
        scan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scan.isEnabled());
        assertTrue(!activity.isFinishing());
    }
}
