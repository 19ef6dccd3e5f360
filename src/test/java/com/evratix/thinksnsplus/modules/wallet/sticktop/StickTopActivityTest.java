package com.evratix.thinksnsplus.modules.wallet.sticktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import com.google.gson.JsonObject;
import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickTopActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** Pinning a feed for 5 days at 3 a day shows the total 15 and sends days and amount. */
    @Test
    public void pinsTheFeedForTheChosenDays() throws Exception {
        server.signUp("Ann");

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        StickTopFragment.start(caller, "dynamic", 7L);
        StickTopActivity activity = Robolectric.buildActivity(StickTopActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.rb_two).performClick();
        ((EditText) activity.findViewById(R.id.et_top_input)).setText("3");
        assertEquals("15", ((EditText) activity.findViewById(R.id.et_top_total)).getText().toString());
        activity.findViewById(R.id.bt_top).performClick();
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        JsonObject request = server.server.stored("stick_top").get(0);
        assertEquals("7 3 5 unpaid", request.get("target").getAsString() + " " + request.get("amount").getAsString() + " "
                + request.get("day").getAsString() + " " + request.get("state").getAsString());
    }
}
