/*
 * Checks that LicenseConfig reads the stored is_sn_type and new_product preferences on each call:
 * type 1 gives neither licence kind, type 7 a Diag2 licence, and new_product 1 both kinds even
 * with type 0.
 */
package app.diag.datastream;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evratix.common.config.ApplicationConfig;
import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicenseConfigTest {

    @Test
    public void licenseKindFollowsTheStoredDeviceType() {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationConfig.context = context;
        LicenseConfig license = new LicenseConfig();
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);

        // The same LicenseConfig instance is asked again after each write, so it must not keep the
        // earlier value.
        prefs.putInt("is_sn_type", 1);
        assertFalse(license.isDiag2License());
        assertFalse(license.isNewLicense());

        prefs.putInt("is_sn_type", 7);
        assertTrue(license.isDiag2License());

        prefs.putInt("is_sn_type", 0);
        prefs.putInt("new_product", 1);
        assertTrue(license.isDiag2License());
        assertTrue(license.isNewLicense());
    }
}
