/*
 * Checks the feed pinning screen, started through StickTopFragment.start with a kind and a target
 * id of 7. The test picks a day option and a daily amount, checks the computed total, and submits.
 * Payment fails, so the screen must stay open while the server keeps the order as unpaid.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static com.renvenix.x431.diag.TestViews.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import com.google.gson.JsonObject;
import android.app.Activity;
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

    /** Pinning a feed for 5 days at 3 a day shows the total 15; the pin is paid, so it is kept unpaid and refused as payOrder is. */
    @Test
    public void pinningIsRefusedUnpaid() throws Exception {
        server.signUp("Ann");

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        StickTopFragment.start(caller, "dynamic", 7L);
        StickTopActivity activity = Robolectric.buildActivity(StickTopActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Going by the day of 5 stored below, this option selects 5 days, so 3 a day gives the
        // total 3 × 5 = 15.
        activity.findViewById(R.id.rb_two).performClick();
        ((EditText) activity.findViewById(R.id.et_top_input)).setText("3");
        assertEquals("15", ((EditText) activity.findViewById(R.id.et_top_total)).getText().toString());
        activity.findViewById(R.id.bt_top).performClick();
        awaitOnMainLooper(() -> shows(activity.getWindow().getDecorView(), "Payment is not available."));
        assertTrue(shows(activity.getWindow().getDecorView(), "Payment is not available."));
        assertFalse(activity.isFinishing());
        JsonObject request = server.server.stored("stick_top").get(0);
        // The stored order holds the target id 7, the daily amount 3, the 5 days and the state
        // "unpaid", all joined into one string for a single comparison.
        assertEquals("7 3 5 unpaid", request.get("target").getAsString() + " " + request.get("amount").getAsString() + " "
                + request.get("day").getAsString() + " " + request.get("state").getAsString());
    }
}
