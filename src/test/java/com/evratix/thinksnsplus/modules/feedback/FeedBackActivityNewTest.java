/*
 * Drives the help-centre feedback screen end to end against the test server. A signed-up user
 * picks the third feedback type, types a description and submits. The test then waits until the
 * history list shows that text, and checks that the server stored exactly one help_feedback row,
 * with type 3.
 */
package com.evratix.thinksnsplus.modules.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.x431.diag.TestViews;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityNewTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The help centre's feedback is sent with its problem type and comes back in the user's list. */
    @Test
    public void sentFeedbackIsListed() throws Exception {
        server.signUp("Ann");
        FeedBackActivityNew activity = Robolectric.buildActivity(FeedBackActivityNew.class).setup().get();
        // The radio button at child index 2 is the one checked. The final assert expects type 3
        // for it.
        RadioGroup types = activity.findViewById(R.id.rg_feedback_type);
        ((RadioButton) types.getChildAt(2)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_feedback_description)).setText("The app closes on the VIN page");
        activity.findViewById(R.id.tv_feedback_submit).performClick();
        // Runs the main-looper work queued by the submit click before the history list is
        // examined.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView history = activity.findViewById(R.id.rv_feedback_history);
        // Each poll measures the list and lays it out at 480 by 800 before searching for the text,
        // because without a layout the RecyclerView has no row views to look through.
        TestViews.awaitOnMainLooper(() -> {
            history.measure(0, 0);
            history.layout(0, 0, 480, 800);
            return TestViews.shows(history, "The app closes on the VIN page");
        });
        // stored() gives the rows the test server kept for that table. A single row means the
        // submit reached the server once.
        assertEquals(1, server.server.stored("help_feedback").size());
        assertEquals(3, server.server.stored("help_feedback").get(0).get("type").getAsInt());
    }
}
