/*
 * Builds the home activity under the real application and switches bottom tabs by clicking. It
 * also starts the launcher activity and checks where it sends a user with no stored ad.
 */
package com.evratix.thinksnsplus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.guide.GuideActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app boots its Application and shows the home screen; a bottom tab switches the selection;
 * the launcher sends a new user (no stored ad) on to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeStartsAndSwitchesTabs() {
        // Robolectric instantiates the application class declared in the manifest, so this checks
        // that the app's own class is in use.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs main-looper tasks queued during setup, so the assertions see the screen after any
        // posted initialisation.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.findViewById(R.id.vp_home));
        // The first tab's icon starts out selected.
        assertTrue(home.findViewById(R.id.iv_car_main).isSelected());

        // Clicking the tab's container, not its icon, is what switches the selection.
        home.findViewById(R.id.ll_find).performClick();

        assertTrue(home.findViewById(R.id.iv_find).isSelected());
        // Selection is exclusive: the new tab's icon gains it and the first tab's loses it.
        assertFalse(home.findViewById(R.id.iv_car_main).isSelected());
    }

    @Test
    public void launcherOpensHomeForNewUser() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Lets the launcher's queued work run, since its navigation is not expected to happen
        // during setup itself.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(HomeActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The launcher finishes itself after starting home, so it does not stay on the back stack.
        assertTrue(guide.isFinishing());
    }
}
