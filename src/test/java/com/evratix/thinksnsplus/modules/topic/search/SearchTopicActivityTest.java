/*
 * Follows a topic from the post editor through the topic search screen and back. Activities are
 * built one at a time from the intents each one records, and the search result is handed to the
 * editor by hand with receiveResult. The first test checks on the server that the sent feed lands
 * under the topic. The second pushes the result intent through a Parcel to check that the topic
 * bean survives marshalling.
 */
package com.evratix.thinksnsplus.modules.topic.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import com.google.gson.JsonObject;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.data.beans.TopicListBean;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeActivity;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SearchTopicActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** Post editor -> "Add a topic" -> the hot topics -> a tap puts the topic on the post, which is sent with it. */
    @Test
    public void theHotTopicTappedGoesWithThePost() throws Exception {
        server.signUp("Bo");
        String topic = server.call("POST", "api/v2/feeds/createTopic", "name", "Roads").getAsJsonObject().get("id").getAsString();

        Activity chooser = Robolectric.buildActivity(SelectDynamicTypeActivity.class).setup().get();
        chooser.findViewById(R.id.tv_send_words).performClick();
        SendDynamicActivity editor = Robolectric.buildActivity(SendDynamicActivity.class,
                shadowOf(chooser).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.tv_add_topic).performClick();
        // The editor starts the search screen for a result, so the request is kept; its intent
        // later routes the answer back to the same request.
        ShadowActivity.IntentForResult topicRequest = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(SearchTopicActivity.class.getName(), topicRequest.intent.getComponent().getClassName());

        SearchTopicActivity search = Robolectric.buildActivity(SearchTopicActivity.class, topicRequest.intent).setup().get();
        RecyclerView list = search.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_hot_topic).getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Tapping the first hot topic is expected to set the result and finish the search screen
        // at once, which isFinishing confirms.
        list.getChildAt(0).performClick();
        assertTrue(search.isFinishing());

        // Delivers the search screen's result intent to the editor as the answer to the saved
        // request, standing in for what Android does when the screen below resumes.
        shadowOf(editor).receiveResult(topicRequest.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        ((EditText) ((ViewGroup) editor.findViewById(R.id.et_dynamic_content)).getChildAt(0)).setText("Potholes");
        editor.findViewById(com.evratix.baseproject.R.id.tv_toolbar_right).performClick();
        // Sending is asynchronous, and the editor closing is the sign that the post went out.
        waitFor(editor::isFinishing);
        // The server lists the topic's feeds, so a feed found here with the typed text proves the
        // topic id was sent with the post.
        JsonObject feed = server.call("GET", "api/v2/feeds/getTopicDynamicList", "topic_id", topic).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Potholes", feed.get("feed_content").getAsString());
    }

    /** The tapped topic goes back in a parcel, as Android hands a result to the screen below: its name and creator come with it. */
    @Test
    public void theTappedTopicKeepsItsNameInAParcel() throws Exception {
        server.signUp("Bo");
        server.call("POST", "api/v2/feeds/createTopic", "name", "Roads");
        SearchTopicActivity search = Robolectric.buildActivity(SearchTopicActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();

        Parcel parcel = Parcel.obtain();
        shadowOf(search).getResultIntent().writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at its end, so it is reset to 0 before
        // Intent.CREATOR reads it back.
        parcel.setDataPosition(0);
        TopicListBean topic = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra(SearchTopicActivity.TOPIC);
        assertEquals("Roads", topic.getName());
        // The nested creator user must come back too, so its name is checked as well as the
        // topic's.
        assertEquals("Bo", topic.getCreator_user().getName());
    }

    /**
     * Polls the condition up to 250 times, sleeping 20 ms and idling the main looper each time,
     * about five seconds in all. It returns quietly on timeout and leaves the failure to the
     * assertions that follow.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
