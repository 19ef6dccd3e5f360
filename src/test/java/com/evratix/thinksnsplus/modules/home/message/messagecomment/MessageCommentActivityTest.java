package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrerix.video.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageCommentActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The Message tab's comments entry opens a list of the comment log its presenter loads. */
    @Test
    public void showsTheCommentLog() throws Exception {
        server.signUp("Bo");
        String feed = server.call("POST", "api/v2/feeds/sendDynamic?feed_content=My%20car").getAsJsonObject().get("id").getAsString();
        server.signUp("Ann");
        server.call("POST", "api/v2/feeds/sendComment", "feed_id", feed, "comment_content", "Nice car");
        server.logIn("Bo");
        MessageCommentActivity activity = Robolectric.buildActivity(MessageCommentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Nice car", ((TextView) list.getChildAt(0).findViewById(R.id.tv_comment_content)).getText().toString());
    }
}
