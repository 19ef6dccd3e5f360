/*
 * Shows the expired-login dialog fragment in a real fragment manager, checks its tip text and
 * cancel setting, then clicks confirm and captures what the listener receives.
 */
package com.evratix.baseproject.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evratix.baseproject.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserExpiredDialogTest {

    /** The expired-login notice shows its tip, cannot be cancelled, and hands itself to the listener on confirm. */
    @Test
    public void confirmGoesToTheListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A one-element array lets the lambda store the dialog it is handed, since a local it
        // captures must be effectively final.
        NormalFixedBottomDialog[] confirmed = new NormalFixedBottomDialog[1];
        UserExpiredDialog dialog = new UserExpiredDialog("Please sign in again", d -> confirmed[0] = d);
        dialog.show(activity.getSupportFragmentManager(), "expired");
        // Runs the pending show transaction now so the dialog's view exists before requireView is
        // called.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals("Please sign in again", ((TextView) dialog.requireView().findViewById(R.id.tv_tips)).getText().toString());
        assertFalse(dialog.isCancelable());
        dialog.requireView().findViewById(R.id.tv_confrim).performClick();
        // Checks identity, not equality, so the listener must receive this very dialog instance.
        assertSame(dialog, confirmed[0]);
    }
}
