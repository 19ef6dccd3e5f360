/*
 * Records two clicks, one plain and one carrying a message bean. It then reads every stored click
 * back as a JSON array and clears them.
 */
package com.evratix.baseproject.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evratix.common.config.ApplicationConfig;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StatisticsUtilsTest {

    @Test
    public void clicksAreKeptForUploadUntilCleared() throws Exception {
        // The statically held application context is assigned before any click is recorded.
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
        MessageBean bean = new MessageBean();
        bean.setErrorMsg("license refused");
        StatisticsUtils.click("key_home_tpms");
        StatisticsUtils.click("key_license_failed", bean);

        JSONArray clicks = new JSONArray(StatisticsUtils.getAllClicksJson());
        assertEquals(2, clicks.length());
        // Index 1 is the second click, so the stored order matches the calling order, and the
        // bean's error message appears under error_msg.
        assertEquals("license refused", clicks.getJSONObject(1).getString("error_msg"));

        StatisticsUtils.clear();
        // After clear the stored clicks serialize as an empty array.
        assertTrue(new JSONArray(StatisticsUtils.getAllClicksJson()).length() == 0);
    }
}
