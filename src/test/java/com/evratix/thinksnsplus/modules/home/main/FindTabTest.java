/*
 * Checks that tapping the Find tab on HomeActivity selects MainFragment and greets the signed-in
 * user. The user comes from a saved auth bean and a user-store row that share user id 7. The
 * expected greeting and hint are built from the same string resources the screen uses.
 */
package com.evratix.thinksnsplus.modules.home.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.google.gson.Gson;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.dao.UserInfoBeanGreenDao;
import app.di.factory.AuthRepository2;

/** The Find tab (ll_find) shows the community page, greeting the signed-in user as the user store holds them. */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    @Test
    public void findTabShowsTheCommunityPageWithTheStoredUser() {
        Application app = RuntimeEnvironment.getApplication();
        // Stores an auth bean under the key AuthRepository2 reads, making user 7 the signed-in
        // account before HomeActivity starts.
        SharePreferenceUtils.saveObject(app, AuthRepository2.SHAREPREFERENCE_AUTH, new Gson().fromJson("{\"token\":\"t1\",\"user_id\":7}", AuthBean.class));
        // The store row must carry the same user_id 7 as the auth bean; the greeting's name "Ann"
        // is read from this row.
        new UserInfoBeanGreenDao(app).insertOrReplace(new Gson().fromJson("{\"user_id\":7,\"name\":\"Ann\"}", UserInfoBean.class));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs the startup work posted to the main looper before the tab is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.ll_find).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = home.findViewById(R.id.vp_home);
        // Asks the pager's adapter for the item at the selected position and checks only its type.
        assertTrue(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()) instanceof MainFragment);
        // Formats diagnose_check_hi with "Ann", so the expected greeting follows the resource's
        // wording and placeholder.
        assertEquals(app.getString(com.fenrerix.video.R.string.diagnose_check_hi, "Ann"),
                ((TextView) home.findViewById(R.id.tv_top_name)).getText().toString());
        assertEquals(app.getString(com.fenrerix.video.R.string.home_hint),
                ((TextView) home.findViewById(com.fenrerix.video.R.id.tv_top_hint)).getText().toString());
    }
}
