package com.evratix.thinksnsplus.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evratix.thinksnsplus.modules.home.car.CarMainFragment;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** The Car tab's page is the first page; a tab whose fragment is not in the pager leaves it shown. */
    @Test
    public void aTabWithoutAPageKeepsTheShownPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = home.findViewById(R.id.vp_home);

        home.findViewById(R.id.ll_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, pager.getCurrentItem());
        assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0) instanceof CarMainFragment);
    }
}
