/*
 * Checks the topic square: two topics are created on the local server, the list must reach two
 * items, and a tap on the chosen row must start the detail screen. The test reads the started
 * intent's extra instead of launching that screen.
 */
package com.evratix.thinksnsplus.modules.topic.main;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appserver.AppServerRule;
import com.evratix.thinksnsplus.modules.topic.detail.TopicDetailActivity;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The topic square lists the topics users made; a tap opens that topic's page. */
    @Test
    public void theTopicsAreListedAndOpen() throws Exception {
        server.signUp("Bo");
        server.call("POST", "api/v2/feeds/createTopic", "name", "Winter driving");
        // Only this topic's id is kept, because it is the one the tap must pass on as the long
        // extra "topic_to".
        String trackDays = server.call("POST", "api/v2/feeds/createTopic", "name", "Track days").getAsJsonObject().get("id").getAsString();
        TopicActivity square = Robolectric.buildActivity(TopicActivity.class).setup().get();
        RecyclerView list = square.findViewById(R.id.swipe_target);
        // awaitOnMainLooper waits until the adapter holds both topics; the later measure and
        // layout then turn those items into child views.
        awaitOnMainLooper(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The server's order of the two topics is not assumed: the row is chosen by its shown
        // name, 0 if the first row reads "Track days", otherwise 1.
        int row = "Track days".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString()) ? 0 : 1;
        assertEquals("Track days", ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(row).performClick();
        Intent opened = shadowOf(square).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Long.parseLong(trackDays), opened.getLongExtra("topic_to", 0));
    }
}
