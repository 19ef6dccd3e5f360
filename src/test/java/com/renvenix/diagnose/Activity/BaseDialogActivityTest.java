/*
 * Checks that BaseDialogActivity takes its screen orientation from preferences. With nothing
 * stored it asks for landscape. With the screen-switch flag on and Orientation set to 1 it asks
 * for portrait. The plain Application config replaces the manifest's application class for these
 * runs.
 */
package com.renvenix.diagnose.Activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ActivityInfo;

import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.framework.cache.ViewRecycler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseDialogActivityTest {

    @Test
    public void startsInTheOrientationTheSettingsAskFor() {
        Application app = RuntimeEnvironment.getApplication();
        BaseDialogActivity landscape = Robolectric.buildActivity(BaseDialogActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, landscape.getRequestedOrientation());
        // ViewRecycler is a shared singleton, so the newest created activity is expected at its
        // top.
        assertEquals(landscape, ViewRecycler.getInstance().top());

        // The preferences are written before the second activity is built, because each activity's
        // orientation is checked right after its own setup.
        PreferenceHelper.getInstance(app).putBoolean("is_screen_switch", true);
        PreferenceHelper.getInstance(app).putInt("Orientation", 1);
        BaseDialogActivity portrait = Robolectric.buildActivity(BaseDialogActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, portrait.getRequestedOrientation());
    }
}
