/*
 * Checks that ProgressDialogManager, after dismissDialogs, shows a later message dialog with the
 * new bundle's text rather than the first one's. The message helper puts the title and body under
 * the MessageTitle and MessageContent keys.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogManagerTest {

    private static Bundle message(String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("MessageTitle", title);
        bundle.putString("MessageContent", content);
        return bundle;
    }

    @Test
    public void messageShownAgainAfterDismissShowsTheNewText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialogManager manager = new ProgressDialogManager();
        manager.showMessageDialog(activity, message("Reading codes", "Please wait"), null);
        manager.dismissDialogs();

        manager.showMessageDialog(activity, message("Clearing codes", "Turn the ignition on"), null);

        // The latest dialog is the second one shown; its message carries MessageContent and its
        // title view, R.id.title, carries MessageTitle.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Turn the ignition on", shadowOf(dialog).getMessage().toString());
        assertEquals("Clearing codes", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
    }
}
