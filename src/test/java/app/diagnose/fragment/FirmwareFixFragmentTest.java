/*
 * Stores a serial number in preferences, then sets up FirmwareFixActivitity and clicks its
 * positiveButton. It checks that the next activity started is BluetoothTcarActivity with the isFix
 * extra set to true. It also checks that ConnectionManager's getFixSubMode now returns 1. The main
 * looper is idled after setup and again after the click, so posted work has run before each step
 * is checked.
 */
package app.diagnose.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.Activity.FirmwareFixActivitity;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.link.ConnectionManager;

/** The Mine tab's firmware fix: with no connector linked, starting the fix opens the Bluetooth picker in fix mode. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareFixFragmentTest {

    @Test
    public void startingTheFixOpensTheBluetoothPickerInFixMode() {
        // The serialNo preference is written before the activity is built, so it is already stored
        // when setup runs.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", "985290000001");
        FirmwareFixActivitity activity = Robolectric.buildActivity(FirmwareFixActivitity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.positiveButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getNextStartedActivity returns null if the click started nothing, and the next line
        // would then fail with a NullPointerException rather than an assertion message.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(BluetoothTcarActivity.class.getName(), picker.getComponent().getClassName());
        assertTrue(picker.getBooleanExtra("isFix", false));
        // ConnectionManager is read through getInstance, so the sub mode the click set is held
        // outside the activity.
        assertEquals(1, ConnectionManager.getInstance().getFixSubMode());
    }
}
