/*
 * Checks that the delete-account result screen lists a single tip, whose title is the prefix "1、"
 * followed by the tip title string.
 */
package com.evratix.thinksnsplus.modules.settings.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountResultActivityTest {

    @Test
    public void listsTheNumberedTip() {
        DeleteAccountResultActivity activity = Robolectric.buildActivity(DeleteAccountResultActivity.class).setup().get();
        // Idles so the adapter is set on the list before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView tips = activity.findViewById(com.us.evtavo.R.id.rv_tips);
        // The list is measured and laid out by hand at 320 by 480, because a RecyclerView creates
        // its child views only during layout; without it getChildAt(0) would be null.
        tips.measure(0, 0);
        tips.layout(0, 0, 320, 480);

        assertEquals(1, tips.getAdapter().getItemCount());
        TextView title = tips.getChildAt(0).findViewById(com.zenmeno.core.R.id.tv_title);
        assertEquals("1、" + activity.getString(com.fenrerix.video.R.string.delete_account_tip_title), title.getText().toString());
    }
}
