/*
 * Checks that the promotion popup's confirm button reports choice 0 to its listener and then
 * closes the popup. The looper is idled after showing and after the click so posted work runs
 * before the checks.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayPromotionPopupWindowTest {
    @Test
    public void renewTellsListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayPromotionPopupWindow popup = new PayPromotionPopupWindow(activity);
        // A one-slot array lets the lambda write the choice; -1 shows whether the listener ever
        // ran.
        int[] chosen = {-1};
        popup.setOnClickListener(way -> chosen[0] = way);
        popup.show();
        shadowOf(Looper.getMainLooper()).idle();
        popup.getContentView().findViewById(R.id.bt_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, chosen[0]);
        assertFalse(popup.isShowing());
    }
}
