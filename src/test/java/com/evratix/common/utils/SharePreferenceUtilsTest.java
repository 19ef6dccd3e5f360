/*
 * Saves an auth bean under a key in shared preferences, reads it back, then saves null under the
 * same key and expects nothing to be read back.
 */
package com.evratix.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.evratix.thinksnsplus.data.beans.AuthBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SharePreferenceUtilsTest {

    @Test
    public void savedAuthIsReadBackUntilCleared() {
        Context context = RuntimeEnvironment.getApplication();
        AuthBean auth = new AuthBean();
        auth.setUser_id(42L);
        SharePreferenceUtils.saveObject(context, "auth", auth);

        // The stored value comes back as an object that must be cast, and its user id survives the
        // round trip.
        assertEquals(42L, ((AuthBean) SharePreferenceUtils.getObject(context, "auth")).getUser_id());

        // Saving null over the key is what this test uses to clear it.
        SharePreferenceUtils.saveObject(context, "auth", null);
        assertNull(SharePreferenceUtils.getObject(context, "auth"));
    }
}
