/*
 * Drives the topic detail screen against the local app server that AppServerRule runs. The test
 * creates a topic and a feed tagged with its id, opens the screen the way callers do, then polls
 * until the name and the first feed row appear.
 */
package com.evratix.thinksnsplus.modules.topic.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The topic screen, started as its callers do, shows the topic's name and the feeds of that topic. */
    @Test
    public void showsTheTopicAndItsFeeds() throws Exception {
        server.signUp("Bo");
        String topic = server.call("POST", "api/v2/feeds/createTopic", "name", "Road trips").getAsJsonObject().get("id").getAsString();
        server.call("POST", "api/v2/feeds/sendDynamic?feed_content=Coast%20road&topics=" + topic);

        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The plain caller only records the start request, and the recorded intent builds the real
        // activity, so the screen gets exactly the extras that startTopicDetail packs.
        TopicDetailActivity.startTopicDetail(caller, Long.parseLong(topic));
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        TextView name = activity.findViewById(R.id.tv_topic_name);
        // Polls at most 250 times with 20 ms sleeps, about five seconds. Each pass idles the main
        // looper so posted results run, and stops once rows exist and the name is non-empty.
        for (int i = 0; i < 250 && (list.getChildCount() == 0 || name.getText().length() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // RecyclerView creates row views only during layout, so each pass measures it and lays
            // it out at 480 by 800, or getChildAt(0) would stay null.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
        }
        assertEquals("Road trips", name.getText().toString());
        assertEquals("Coast road", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }
}
