/*
 * Checks that MessageCommentActivity lists, for Bo, the comments Ann left on his feed and on his
 * community post. Both kinds appear as comments on a post. The server state is built in order: Bo
 * posts, Ann comments, then Bo logs in again before the activity opens.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import android.os.Looper;
import android.view.View;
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

    /** The Message tab's comments entry lists the comments on the user's feeds and posts as comments on a post. */
    @Test
    public void showsTheCommentLog() throws Exception {
        server.signUp("Bo");
        // Here the feed text goes in the query string, and the created feed's id is read from the
        // response.
        String feed = server.call("POST", "api/v2/feeds/sendDynamic?feed_content=My%20car").getAsJsonObject().get("id").getAsString();
        server.call("POST", "api/v2/posts/create", "content", "My brakes");
        // The post's id comes from the server's stored community_posts, since the create response
        // is not read.
        String post = server.server.stored("community_posts").get(0).get("id").getAsString();
        server.signUp("Ann");
        // Acting as Ann: the feed comment goes through the feeds endpoint, and the post comment
        // through the common comment endpoint with p_id "0".
        server.call("POST", "api/v2/feeds/sendComment", "feed_id", feed, "comment_content", "Nice car");
        server.call("POST", "api/common/comment", "data_id", post, "p_id", "0", "content", "Check the pads");
        // The log belongs to the viewer, so Bo must be the acting account when the activity loads.
        server.logIn("Bo");
        MessageCommentActivity activity = Robolectric.buildActivity(MessageCommentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly two rows: one per comment Ann left.
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The post comment, made last, is the first row; the feed comment is second. Both are
        // shown as "commented on your post" with the parent "Post".
        assertCommentOnPost(list.getChildAt(0), "Check the pads");
        assertCommentOnPost(list.getChildAt(1), "Nice car");
    }

    /**
     * Checks a row's comment text exactly, the start of its type line, and the parent label
     * "Post".
     */
    private static void assertCommentOnPost(View row, String content) {
        assertEquals(content, ((TextView) row.findViewById(R.id.tv_comment_content)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_comment_type)).getText().toString().startsWith("commented on your post"));
        assertEquals("Post", ((TextView) row.findViewById(R.id.tv_parent_content)).getText().toString());
    }
}
