/*
 * Opens the report screen for a feed passed as a ReportResourceBean extra, checks its description
 * is shown, types a reason, sends it and checks the report the server stored. Because type, target
 * and reason are read back from the server's reports store, the check covers the request that was
 * sent and not only the screen.
 */
package com.evratix.thinksnsplus.modules.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import com.google.gson.JsonObject;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The report screen shows the reported feed and sends the reason the user typed; then it closes. */
    @Test
    public void sendsTheReasonOfAReportedFeed() throws Exception {
        // Signs an account up first, so the report is sent by a signed-in user.
        server.signUp("Ann");

        // The id "42" and ReportType.DYNAMIC come back as target "42" and type "dynamic" in the
        // stored report; "Some text" is the description the screen shows.
        ReportResourceBean feed = new ReportResourceBean(null, "42", "A feed", "", "Some text", ReportType.DYNAMIC);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class)
                .putExtra(ReportActivity.BUNDLE_REPORT_RESOURCE, feed);
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        assertEquals("Some text", ((TextView) activity.findViewById(R.id.tv_resource_des)).getText().toString());

        // The report content view is a container whose first child is the EditText that takes the
        // reason.
        EditText reason = (EditText) ((android.view.ViewGroup) activity.findViewById(R.id.et_report_content)).getChildAt(0);
        reason.setText("spam");
        activity.findViewById(R.id.bt_report).performClick();
        // Polls up to 250 rounds of 20 ms, about 5 seconds; the screen finishing marks the report
        // as sent.
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        JsonObject report = server.server.stored("reports").get(0);
        // The three fields are joined into one string, so a single assertion shows which part
        // differs.
        assertEquals("dynamic 42 spam", report.get("type").getAsString() + " " + report.get("target").getAsString() + " "
                + report.get("reason").getAsString());
    }
}
