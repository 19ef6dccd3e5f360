/*
 * Checks that the older feedback screen sends its text to the server. A signed-up user types into
 * the custom input view and taps submit. The test waits for the server's system_feedback store to
 * fill, then checks there is one row with that content and the sender's user id.
 */
package com.evratix.thinksnsplus.modules.feedback;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static org.junit.Assert.assertEquals;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.google.gson.JsonObject;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    /** A signed-in user's feedback reaches the server with its text and sender. */
    @Test
    public void feedbackIsSent() throws Exception {
        AuthBean ann = server.signUp("Ann");
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((UserInfoInroduceInputView) activity.findViewById(R.id.et_feedback_content)).getEtContent().setText("The map is slow");
        activity.findViewById(R.id.bt_submit).performClick();
        // The same list object is polled afterwards, so the wait can only end if stored() hands
        // back a list the server keeps adding to.
        List<JsonObject> sent = server.server.stored("system_feedback");
        awaitOnMainLooper(() -> !sent.isEmpty());

        assertEquals(1, sent.size());
        assertEquals("The map is slow", sent.get(0).get("content").getAsString());
        // The expected id comes from the AuthBean that signUp returned, which ties the stored row
        // to the signed-in user.
        assertEquals(ann.getUser_id(), sent.get(0).get("user_id").getAsLong());
    }
}
