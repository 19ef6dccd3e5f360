/*
 * Follows the mention flow from the post type chooser through the editor to AtUserActivity and
 * back. Ann and Bo follow each other, and Bo is signed in when the screens open. The test types
 * "An" in the search field, waits for results, taps the first row, and hands the picker's result
 * intent to the editor. The editor content must then read "@Ann ", with a trailing space.
 */
package com.evratix.thinksnsplus.modules.at;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeActivity;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AtUserActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** Post editor -> "Mention a friend" -> the friends found for the typed name -> a tap puts "@name" into the post. */
    @Test
    public void theFriendTappedIsMentionedInThePost() throws Exception {
        long ann = server.signUp("Ann").getUser_id();
        long bo = server.signUp("Bo").getUser_id();
        // Bo, the user signed up last, follows Ann. Ann then follows Bo, so the follow goes both
        // ways.
        server.call("PUT", "api/v2/user/followUser/" + ann);
        server.logIn("Ann");
        server.call("PUT", "api/v2/user/followUser/" + bo);
        server.logIn("Bo");

        Activity chooser = Robolectric.buildActivity(SelectDynamicTypeActivity.class).setup().get();
        chooser.findViewById(R.id.tv_send_words).performClick();
        SendDynamicActivity editor = Robolectric.buildActivity(SendDynamicActivity.class,
                shadowOf(chooser).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.tv_at_user).performClick();
        // The editor starts the picker for a result, and atRequest keeps the intent used to build
        // the picker and to return its result.
        ShadowActivity.IntentForResult atRequest = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(AtUserActivity.class.getName(), atRequest.intent.getComponent().getClassName());

        AtUserActivity atUser = Robolectric.buildActivity(AtUserActivity.class, atRequest.intent).setup().get();
        ((EditText) atUser.findViewById(R.id.fragment_info_search_edittext)).setText("An");
        RecyclerView list = atUser.findViewById(R.id.swipe_target);
        // Search results arrive asynchronously, so the loop polls up to 250 times at 20 ms with
        // main-looper idles.
        for (int i = 0; i < 250 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring and laying out create the row views that getChildAt needs.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        // The tap must finish the picker at once, with no idle in between.
        assertTrue(atUser.isFinishing());
        Intent chosen = shadowOf(atUser).getResultIntent();

        // Robolectric does not pass results between activities, so the test passes RESULT_OK and
        // the picker's intent to the editor.
        shadowOf(editor).receiveResult(atRequest.intent, Activity.RESULT_OK, chosen);
        // et_dynamic_content is a container whose first child is the EditText holding the text.
        EditText content = (EditText) ((ViewGroup) editor.findViewById(R.id.et_dynamic_content)).getChildAt(0);
        assertEquals("@Ann ", content.getText().toString());
    }
}
