/*
 * Checks the like list reached from a feed page and from a news page. For the feed, Ann posts, Bo
 * likes it, and Ann opens the detail and its like list. Bo must be listed there, and tapping
 * Follow must store a new_fans record and make Bo Ann's first following. For the news article,
 * posted by Ann and liked by Bo, the list opened from the article page must show Bo. waitFor
 * handles the asynchronous loads by pumping the main looper.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.dig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.information.infodetails.InfoDetailsActivity;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DigListActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** Feed detail -> "Likes": the users who liked the feed; Follow on one asks the server to follow that user. */
    @Test
    public void theLikersOfAFeedAreListedAndCanBeFollowed() throws Exception {
        // Bo is signed up first only to get his id, and Ann, signed up next, posts the feed.
        long bo = server.signUp("Bo").getUser_id();
        server.signUp("Ann");
        // The feed id comes back as a string and is parsed to a long for the detail's feed_id
        // extra.
        String feed = server.call("POST", "api/v2/feeds/sendDynamic?feed_content=Coast").getAsJsonObject().get("id").getAsString();
        server.logIn("Bo");
        server.call("POST", "api/v2/feeds/handleLike", "feed_id", feed);
        // logIn's returned user gives Ann's id for the followings query at the end.
        long ann = server.logIn("Ann").getUser_id();
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent().putExtra("feed_id", Long.parseLong(feed))).setup().get();
        detail.findViewById(R.id.tv_dig_list).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DigListActivity.class.getName(), next.getComponent().getClassName());

        DigListActivity digList = Robolectric.buildActivity(DigListActivity.class, next).setup().get();
        RecyclerView list = digList.findViewById(R.id.swipe_target);
        // Likes load asynchronously, so the test waits for a row before laying the list out.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Bo", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_follow).performClick();
        // A stored new_fans record shows that the follow request reached the server.
        waitFor(() -> server.server.stored("new_fans").size() > 0);
        // Ann's first following must be Bo, the user followed from the like list.
        assertEquals(bo, server.call("GET", "api/v2/users/" + ann + "/followings").getAsJsonArray().get(0)
                .getAsJsonObject().get("user_id").getAsLong());
    }

    /** The like list of a news article asks the news likes (the type the detail page gives). */
    @Test
    public void theLikersOfANewsArticleComeFromTheNewsLikes() throws Exception {
        server.signUp("Ann");
        String news = server.call("POST", "api/v2/news/sendInfo", "title", "Tools").getAsJsonObject().get("id").getAsString();
        // Bo signs up after the article is posted, then likes it and stays signed in while the
        // detail page opens.
        server.signUp("Bo");
        server.call("POST", "api/v2/news/handleLike", "news_id", news);
        InfoDetailsActivity detail = Robolectric.buildActivity(InfoDetailsActivity.class,
                new Intent().putExtra("info_id", Long.parseLong(news))).setup().get();
        detail.findViewById(R.id.tv_dig_list).performClick();
        DigListActivity digList = Robolectric.buildActivity(DigListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView list = digList.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Bo", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Polls up to 250 times at 20 ms (about 5 s), idling the main looper each round. It returns
     * silently on timeout, so the next assertion is what fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
