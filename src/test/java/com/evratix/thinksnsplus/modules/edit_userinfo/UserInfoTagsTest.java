/*
 * Checks that the profile screen loads the user's tags from the test server. Through AppServerRule
 * it signs up a user and attaches tags 3 and 5 over the API, then builds the activity and polls
 * until the tag layout has two children. It then checks the first tag's text, that the hint view
 * is gone, and that tag 5 is cached in the local database marked as the user's own.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class UserInfoTagsTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The profile screen shows the user's tags from the server and keeps them as the user's own. */
    @Test
    public void showsAndKeepsTheUsersTags() throws Exception {
        server.signUp("Ann");
        server.call("PUT", "api/v2/user/tags/3");
        server.call("PUT", "api/v2/user/tags/5");

        UserInfoActivityNew activity = Robolectric.buildActivity(UserInfoActivityNew.class).setup().get();
        TagFlowLayout tags = activity.findViewById(com.us.evtavo.R.id.fl_tags);
        // Loading happens off the main thread, so the loop sleeps and drains the main looper up to
        // 250 times of 20 ms (about 5 s). It stops as soon as two tags are present, and the assert
        // below fails if they never come.
        for (int i = 0; i < 250 && tags.getChildCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, tags.getChildCount());
        assertTrue(((TextView) findText(tags.getChildAt(0))).getText().toString().contains("Mechanic"));
        assertEquals(View.GONE, activity.findViewById(com.us.evtavo.R.id.tv_tag_hint).getVisibility());
        // Reads the cached tag row with id 5 from the session's DAO. If no row was cached, load
        // yields null and getMine_has throws instead of failing an assertion.
        assertTrue(BaseDaoCache.session(RuntimeEnvironment.getApplication()).getUserTagBeanDao().load(5L).getMine_has());
    }

    /**
     * Follows the first child down from a tag's view until it reaches a TextView. Each level is
     * cast to ViewGroup, so a tag whose first-child path has no TextView makes this throw.
     */
    private static View findText(View view) {
        if (view instanceof TextView) return view;
        return findText(((android.view.ViewGroup) view).getChildAt(0));
    }
}
