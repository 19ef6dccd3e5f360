/*
 * Checks that a failure reported to BaseNetworkCallback with code -400 shows the no-network toast;
 * the main looper is idled before the toast text is read.
 */
package com.renvenix.diagnose.Common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseNetworkCallbackTest {
    @Test
    public void unavailableNetworkIsToldToTheUser() {
        new BaseNetworkCallback(RuntimeEnvironment.getApplication()).onFailure(7, -400, null);
        ShadowLooper.idleMainLooper();
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
    }
}
