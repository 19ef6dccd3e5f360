/*
 * Checks that clicking the report row of a ReportDialog for user 42 starts the report screen with
 * other_id 42 and type 2. Pressing send there with no reason picked must show the reason hint as a
 * toast. No app server is used.
 */
package com.evratix.thinksnsplus.modules.dynamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.renvenix.diagnose.activity.community.CommunityReportActivity;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportDialogTest {

    /** "Report" in a user's menu opens the report screen for that user, which asks for a reason before it sends. */
    @Test
    public void reportOpensTheReportScreenOfThatUser() {
        // A bare Activity is enough to host the dialog and record the intent it starts.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // The report row is clicked straight on the dialog's view, without showing the dialog.
        new ReportDialog(page, 42L, null).findViewById(R.id.cl_report).performClick();
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(CommunityReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(42, report.getIntExtra("other_id", 0));
        assertEquals(2, report.getIntExtra("type", 0));

        CommunityReportActivity screen = Robolectric.buildActivity(CommunityReportActivity.class, report).setup().get();
        // No reason has been chosen, so the send click only raises the hint toast.
        screen.findViewById(R.id.tv_report_send).performClick();
        assertEquals(screen.getString(R.string.report_reason_hint), ShadowToast.getTextOfLatestToast());
    }
}
