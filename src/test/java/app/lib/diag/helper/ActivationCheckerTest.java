/*
 * Checks ActivationChecker.needsActivation against the device_serialnum_activation preference,
 * which the test fills with a serial number followed by true.
 */
package app.lib.diag.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivationCheckerTest {

    @Test
    public void aDeviceNeedsActivationUntilItsOwnActivationIsRecorded() {
        Context context = RuntimeEnvironment.getApplication();
        // With nothing stored, the device needs activation.
        assertTrue(ActivationChecker.needsActivation(context, "989260000001"));

        // A record for another serial number does not count.
        PreferenceHelper.getInstance(context).putString("device_serialnum_activation", "989260000002true");
        assertTrue(ActivationChecker.needsActivation(context, "989260000001"));

        PreferenceHelper.getInstance(context).putString("device_serialnum_activation", "989260000001true");
        // Only the record made of this serial number followed by true clears the need.
        assertFalse(ActivationChecker.needsActivation(context, "989260000001"));
    }
}
