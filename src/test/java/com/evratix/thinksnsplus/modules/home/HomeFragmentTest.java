/*
 * Builds the home activity and taps the Mine tab, then checks that the pager's current item is a
 * NewMineFragment. It then checks that the settings button is shown and that tapping it starts
 * SettingActivityNew.
 */
package com.evratix.thinksnsplus.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.modules.home.mine.NewMineFragment;
import com.evratix.thinksnsplus.modules.settings.SettingActivityNew;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** The Mine tab (ll_mine) shows the Mine page; its settings entry opens the settings screen. */
    @Test
    public void mineTabShowsTheMinePage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling after setup and again after the click lets queued work, such as the tab switch,
        // run before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = home.findViewById(R.id.vp_home);
        // Asks the adapter for the fragment at the current position, which checks the class that
        // the selected tab maps to.
        assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof NewMineFragment);
        View setting = home.findViewById(R.id.bt_setting);
        // isShown requires the button and all its ancestors to be visible, so it proves the Mine
        // page is the one on screen.
        assertTrue(setting.isShown());
        setting.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's debounced clicks through again for later tests
        // The activity's shadow records startActivity calls instead of launching them. The next
        // started intent names the screen that the tap opened.
        assertEquals(SettingActivityNew.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
