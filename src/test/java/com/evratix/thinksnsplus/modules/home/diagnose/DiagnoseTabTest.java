/*
 * Builds the home activity and taps the Diagnose tab. It checks that the pager's current item is a
 * DiagnoseFragment. It also checks that the check-page string, read from the app's resources so it
 * matches the current locale, appears in the window's view tree.
 */
package com.evratix.thinksnsplus.modules.home.diagnose;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renvenix.x431.diag.TestViews.shows;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Diagnose tab (ll_diagnose) shows the diagnosis page with its check page first. */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseTabTest {

    @Test
    public void diagnoseTabShowsTheCheckPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling after setup and again after the click lets the setup work and the tab switch
        // queued on the main looper run.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ll_diagnose).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = home.findViewById(R.id.vp_home);
        assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof DiagnoseFragment);
        String check = RuntimeEnvironment.getApplication().getString(com.fenrerix.video.R.string.fragment_diagnose_check);
        // The search starts at the decor view, so the text may sit in any view the window holds.
        assertTrue(shows(home.getWindow().getDecorView(), check));
    }
}
