/*
 * Walks LocationPermissionHelper through its permission flow in an activity: the helper shows a
 * PermissionDialog on construction, the user confirms, the RxPermissions fragment receives both
 * Bluetooth permissions as granted, and the scan callback must then run exactly once.
 */
package app.diag.datastream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.PermissionDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationPermissionHelperTest {

    /** The two nearby-device permissions are one request: the scan runs once when the user allows them. */
    @Test
    public void scanRunsOnceAfterTheUserAllowsNearbyDevices() {
        // The app is initialised first, as at start-up.
        new AppInitializer().init(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The GPS provider is reported enabled on the emulated device before the helper is built.
        shadowOf((LocationManager) activity.getSystemService(Application.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        int[] granted = {0};
        new LocationPermissionHelper(activity, () -> granted[0]++);

        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        dialog.getBtnAlpha().performClick();
        Fragment requester = activity.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        String[] asked = {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
        // The grant is made in the shadow too, so a later permission check agrees with the result
        // delivered below.
        shadowOf(activity.getApplication()).grantPermissions(asked);
        requester.onRequestPermissionsResult(42, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // A single run for the pair shows the two permissions are handled as one request.
        assertEquals(1, granted[0]);
    }
}
