/*
 * Runs AppInitializer.init on the test application and checks what it leaves behind: the stored
 * context, start-up preferences, the app id and the region flag that follows the stored country.
 */
package app.diag.datastream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evratix.common.config.ApplicationConfig;
import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(org.robolectric.RobolectricTestRunner.class)
public class AppInitializerTest {

    @Test
    public void initStoresStartSettingsAndRegion() {
        Context context = RuntimeEnvironment.getApplication();
        // Stored before init so the region checked below comes from CN.
        PreferenceHelper.getInstance(context).putString("current_country", "CN");

        new AppInitializer().init(context);

        assertEquals(context, AppInitializer.getAppContext());
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        assertEquals("1", prefs.getString("login_state", ""));
        assertEquals("landscape", prefs.getString("default_screen_orientation", ""));
        assertEquals("151", ApplicationConfig.APP_ID);
        assertFalse(ApplicationConfig.IS_OVERSEA_PROJECT);
        // No package matches the name ANY in the test environment.
        assertTrue(AppInitializer.findMatchingPackages("ANY").isEmpty());
    }

    @Test
    public void otherCountryIsOverseas() {
        Context context = RuntimeEnvironment.getApplication();
        // A country other than CN counts as outside the CN region; DE is checked here without
        // running init.
        PreferenceHelper.getInstance(context).putString("current_country", "DE");
        assertFalse(AppInitializer.isCnRegion(context));
    }
}
