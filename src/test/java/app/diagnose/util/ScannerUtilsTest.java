package app.diagnose.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renvenix.framework.cache.DiagConfig;
import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScannerUtilsTest {

    /** The Matco reset items count only on a Matco build (its app id stored as MATCO_APPID). */
    @Test
    public void matcoResetItemsNeedTheMatcoAppId() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(context).putString("MATCO_APPID", "other");
        assertFalse(ScannerUtils.isMatcoResetItem("RESETOIL", context));

        PreferenceHelper.getInstance(context).putString("MATCO_APPID", DiagConfig.MFL_CODE);
        assertTrue(ScannerUtils.isMatcoResetItem("RESETOIL", context));
        assertFalse(ScannerUtils.isMatcoResetItem("EOBD2", context));
    }
}
