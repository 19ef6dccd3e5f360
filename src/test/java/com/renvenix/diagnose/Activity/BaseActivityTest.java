/*
 * Checks that openHome launches HomeActivity. The launch is read from the next started intent that
 * Robolectric records, so no real launch happens.
 */
package com.renvenix.diagnose.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.evratix.thinksnsplus.modules.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void openHomeStartsTheHomeScreen() {
        // BaseActivity is reached through DataStreamPlaybackActivity, which is assignable to it.
        // setup() runs create, start and resume.
        BaseActivity activity = Robolectric.buildActivity(DataStreamPlaybackActivity.class).setup().get();
        activity.openHome();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
