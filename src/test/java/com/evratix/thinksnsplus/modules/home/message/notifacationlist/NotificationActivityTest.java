/*
 * Checks that NotificationActivity shows Ann's notifications as plain text rows. Ann posts a
 * question, then Bo follows her and answers it, and Ann logs in again before the list loads. Each
 * row must show the expected title and content with the image view gone.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The notification screen lists the signed-in user's notifications as text: someone followed them, answered their question. */
    @Test
    public void showsTheFirstPageOfNotifications() throws Exception {
        long ann = server.signUp("Ann").getUser_id();
        // Ann's question id is kept so Bo's answer can target it.
        String question = server.call("POST", "api/v2/qa/sendQuestion", "subject", "Why?").getAsJsonObject().get("id").getAsString();
        // From here Bo is the acting account, so the follow and the answer come from him.
        server.signUp("Bo");
        server.call("PUT", "api/v2/user/followUser/" + ann);
        server.call("POST", "api/v2/qa/sendAnswer", "question_id", question, "body", "The fuse");
        server.logIn("Ann");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.us.evtavo.R.id.rv_notification);
        // Lays out the list on every poll until more than one row exists, so both notifications
        // are bound before they are checked.
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.getChildCount() > 1;
        });
        assertEquals(2, list.getAdapter().getItemCount());
        // The answer, made after the follow, is the top row.
        assertShownAsText(list.getChildAt(0), "New answer", "Bo answered: The fuse");
        assertShownAsText(list.getChildAt(1), "New follower", "Bo follows you");
    }

    /**
     * A text notification shows tv_content visible with the exact text and hides iv_image.
     */
    private static void assertShownAsText(View row, String title, String content) {
        assertEquals(title, ((TextView) row.findViewById(com.us.evtavo.R.id.tv_title)).getText().toString());
        TextView text = row.findViewById(com.us.evtavo.R.id.tv_content);
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(content, text.getText().toString());
        assertEquals(View.GONE, row.findViewById(com.us.evtavo.R.id.iv_image).getVisibility());
    }

    /**
     * Polls up to 250 rounds of 20 ms. On timeout it returns without failing, so the assertions
     * that follow report what was actually shown.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
