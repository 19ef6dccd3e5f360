/*
 * Shows the success popup on a live activity and checks that its OK button dismisses it.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterSnTpmsSuccessPopupWindowTest {

    /** The success notice closes with its button. */
    @Test
    public void okCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RegisterSnTpmsSuccessPopupWindow popup = new RegisterSnTpmsSuccessPopupWindow(activity);
        popup.show();
        // The popup must be showing first, or the later isShowing check would prove nothing.
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(com.zenmeno.core.R.id.btn_ok).performClick();
        assertFalse(popup.isShowing());
    }
}
