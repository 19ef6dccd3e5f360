/*
 * Checks two ScannerUtils helpers: whether a reset item counts as a Matco item, which depends on
 * the MATCO_APPID preference, and how an auto-search reply is parsed into a ResultFromAutoSearch.
 */
package app.diagnose.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.renvenix.common.tools.model.ResultFromAutoSearch;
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
        // With any value other than DiagConfig.MFL_CODE, even RESETOIL does not count.
        PreferenceHelper.getInstance(context).putString("MATCO_APPID", "other");
        assertFalse(ScannerUtils.isMatcoResetItem("RESETOIL", context));

        PreferenceHelper.getInstance(context).putString("MATCO_APPID", DiagConfig.MFL_CODE);
        assertTrue(ScannerUtils.isMatcoResetItem("RESETOIL", context));
        // Even with the Matco id set, EOBD2 does not count, so the result also depends on the item
        // name.
        assertFalse(ScannerUtils.isMatcoResetItem("EOBD2", context));
    }

    /** An auto-search entry without a model still parses, and the next entry keeps its own model. */
    @Test
    public void autoSearchEntryWithoutModelKeepsTheNextEntrysModel() {
        // The reply is a run of key:value pairs, each ended by a closing brace, and each SoftId
        // starts a new entry; the first entry has no Mode pair.
        ResultFromAutoSearch result = ScannerUtils.parseAutoSearchResult(
                "VIN:LSVAA4182E2000001}SupNum:2}SoftId:VW}Year:2014}SoftId:AUDI}Mode:A3}Year:2015}");
        // The soft ids of all entries are joined with commas in reply order.
        assertEquals("VW,AUDI", result.getSoftIds());
        assertNull(result.getAutoSearchSoftInfoArrayList().get(0).getModel());
        assertEquals("A3", result.getAutoSearchSoftInfoArrayList().get(1).getModel());
    }
}
