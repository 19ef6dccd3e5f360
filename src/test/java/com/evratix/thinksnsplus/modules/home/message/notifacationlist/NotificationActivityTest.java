package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import android.os.Looper;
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

    /** The notification screen lists the signed-in user's notifications: someone followed them. */
    @Test
    public void showsTheFirstPageOfNotifications() throws Exception {
        long ann = server.signUp("Ann").getUser_id();
        server.signUp("Bo");
        server.call("PUT", "api/v2/user/followUser/" + ann);
        server.logIn("Ann");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.us.evtavo.R.id.rv_notification);
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.getChildCount() > 0;
        });
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = list.getChildAt(0).findViewById(com.us.evtavo.R.id.tv_title);
        assertEquals("New follower", title.getText().toString());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
