/*
 * Shows the tip dialog over a plain activity, checks the title and visible cancel button, then
 * presses sure and counts the callback.
 */
package com.evratix.thinksnsplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VipTipDialogTest {

    @Test
    public void deletePostAsksFirstAndConfirmsOnSure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An array counter lets the lambda increment a value the test can read afterwards.
        final int[] sure = {0};
        // With these arguments the dialog is expected to show the delete-post tip together with a
        // cancel button.
        VipTipDialog dialog = new VipTipDialog(activity, 4, 0, () -> sure[0]++);
        dialog.show();

        assertEquals(activity.getString(com.fenrerix.video.R.string.community_del_post_tip),
                ((TextView) dialog.findViewById(com.us.evtavo.R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(com.us.evtavo.R.id.tv_cancel).getVisibility());
        // Sure fires the callback exactly once and also dismisses the dialog, as the two
        // assertions below require.
        dialog.findViewById(com.us.evtavo.R.id.tv_sure).performClick();
        assertEquals(1, sure[0]);
        assertFalse(dialog.isShowing());
    }
}
