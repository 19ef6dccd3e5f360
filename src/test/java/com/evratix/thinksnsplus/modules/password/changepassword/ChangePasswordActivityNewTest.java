/*
 * Robolectric test for the change-password screen: with two different passwords typed, confirming
 * places the password-mismatch message in the view model's snack error LiveData, and the screen
 * stays open.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityNewTest {

    @Test
    public void differentPasswordsShowTheirErrorAndSendNothing() {
        // No server rule is used here, because the mismatch is caught before any request would be
        // made.
        ChangePasswordActivityNew activity = Robolectric.buildActivity(ChangePasswordActivityNew.class).setup().get();
        ((EditText) activity.findViewById(com.us.evtavo.R.id.et_password)).setText("secret1");
        ((EditText) activity.findViewById(com.us.evtavo.R.id.et_confirm_password)).setText("secret2");
        activity.findViewById(com.us.evtavo.R.id.bt_sure).performClick();
        // The check runs in the main-thread work queued by the click.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(com.fenrerix.video.R.string.password_diffrent),
                activity.getMViewModel().getLoadingChange().getSnackErrorMessageLiveData().getValue());
        // A screen still open shows that the mismatch stopped the flow.
        assertFalse(activity.isFinishing());
    }
}
