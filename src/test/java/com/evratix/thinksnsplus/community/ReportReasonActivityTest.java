/*
 * Follows the report flow end to end against the app server held by the rule. A signed-up user
 * opens the reason list for item 7 of type 1 and taps a reason, and the test follows the started
 * report screen itself. It then sends the report, checks the server's stored report for the reason
 * text, id and type, and passes the report screen's result code back to the reason list so that it
 * closes too.
 */
package com.evratix.thinksnsplus.community;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.renvenix.diagnose.activity.community.CommunityReportActivity;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class ReportReasonActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** A reason picked for a post opens its report with that reason; sent, the report is stored and both screens close. */
    @Test
    public void aPostIsReportedWithThePickedReason() throws Exception {
        server.signUp("Ann");
        ActivityController<ReportReasonActivity> reasons = Robolectric.buildActivity(ReportReasonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportReasonActivity.class).putExtra("id", 7).putExtra("type", 1)).setup();
        // rl_text3 is the row whose reason the server later stores as "Harassment or insults".
        reasons.get().findViewById(R.id.rl_text3).performClick();
        // Idling runs the click's posted work, so the started activity is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The report screen is started for a result, so the reason list can later receive its
        // outcome.
        Intent report = shadowOf(reasons.get()).getNextStartedActivityForResult().intent;
        assertEquals(CommunityReportActivity.class.getName(), report.getComponent().getClassName());

        CommunityReportActivity screen = Robolectric.buildActivity(CommunityReportActivity.class, report).setup().get();
        screen.findViewById(R.id.tv_report_send).performClick();
        // The report is sent asynchronously, and the screen finishes only after that.
        awaitOnMainLooper(screen::isFinishing);
        JsonObject stored = server.server.stored("reports").get(0);
        assertEquals("Harassment or insults", stored.get("describe").getAsString());
        // The int extras 7 and 1 come back as strings in the stored JSON.
        assertEquals("7", stored.get("other_id").getAsString());
        assertEquals("1", stored.get("type").getAsString());

        // Robolectric does not pass results between activities, so the test hands the report
        // screen's result code to the reason list.
        shadowOf(reasons.get()).receiveResult(new Intent(reasons.get(), CommunityReportActivity.class),
                shadowOf(screen).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(true, reasons.get().isFinishing());
    }
}
