/*
 * Checks a feed's detail page as a second user. Ann posts a feed, its id is read from the "new"
 * list, and Bob opens the detail with that id. Bob sends a comment that must appear as "Bob: Nice
 * route" in the comments view, and taps like so the label goes from "Like (0)" to "Liked (1)".
 * Each check first waits on the main looper, since the page loads and posts asynchronously.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static com.renvenix.x431.diag.TestViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class DynamicDetailActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** Another user comments on a feed and likes it on its detail page: the comment is listed under the feed, the like counted. */
    @Test
    public void aFeedIsCommentedOnAndLiked() throws Exception {
        server.signUp("Ann");
        server.call("POST", "api/v2/feeds/sendDynamic?feed_content=First%20ride");
        // The id is taken from the first feed of the "new" list, which is the one just posted.
        long id = server.call("GET", "api/v2/feeds/getDynamicListV2", "type", "new").getAsJsonArray().get(0).getAsJsonObject().get("id").getAsLong();
        // Bob, signed up last, is the user for the comment and the like.
        server.signUp("Bob");
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("feed_id", id)).setup().get();
        TextView like = detail.findViewById(R.id.tv_like);
        // The like label stays empty until the detail has loaded, so "Like (0)" is read only after
        // that.
        awaitOnMainLooper(() -> like.getText().length() > 0);
        assertEquals("Like (0)", like.getText().toString());

        ((EditText) detail.findViewById(R.id.et_comment)).setText("Nice route");
        detail.findViewById(R.id.tv_send_comment).performClick();
        View comments = detail.findViewById(R.id.ll_comments);
        // The comment goes to the server first, so the test waits until the comments view shows
        // it.
        awaitOnMainLooper(() -> shows(comments, "Bob: Nice route"));
        assertTrue(shows(comments, "Bob: Nice route"));

        // One like by Bob takes the count from 0 to 1 and changes the label.
        like.performClick();
        awaitOnMainLooper(() -> like.getText().toString().equals("Liked (1)"));
        assertEquals("Liked (1)", like.getText().toString());
    }
}
