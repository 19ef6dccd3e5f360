/*
 * Checks that the Message tab on HomeActivity shows MessageCenterFragment with
 * MessageConversationFragment in its chat-list slot. It also checks that the centre saves, under
 * the preference "cusId", the customer-service user id the server reports. The expected id is
 * fetched from the server first, so the test does not depend on how the server seeds that account.
 */
package com.evratix.thinksnsplus.modules.home.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationFragment;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterFragmentTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The Message tab shows the message centre with its chat list; the centre stores the customer-service account the server names. */
    @Test
    public void messageTabShowsTheCentreWithTheCustomerServiceAccount() throws Exception {
        // Reads data.user_id from the same endpoint the centre uses, as the value the preference
        // must end up holding.
        long service = server.call("GET", "api/v2/user/getCustomerInfo").getAsJsonObject()
                .getAsJsonObject("data").get("user_id").getAsLong();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = home.findViewById(R.id.vp_home);
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue(page instanceof MessageCenterFragment);
        // The chat list is looked up by its container id in the fragment's parent manager, not in
        // its child manager.
        assertTrue(page.getParentFragmentManager().findFragmentById(R.id.fragment_chat_list) instanceof MessageConversationFragment);

        // Polls up to 250 rounds of 20 ms until the saved value equals the server's id; the int
        // read is widened to long for the comparison.
        for (int i = 0; i < 250 && SharePreferenceUtils.getInterger(home, "cusId") != service; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(service, SharePreferenceUtils.getInterger(home, "cusId"));
    }
}
