/*
 * Checks ConfirmDialog and the settings start-up it relies on. The first test initialises
 * AppSettings and checks the stored default app code. It then shows a ConfirmDialog subclass twice
 * on a started Activity, presses a different button each time and checks the order of calls. The
 * second test shows a non-cancelable dialog and checks that the back key leaves it open.
 */
package com.renvenix.diagnose.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.renvenix.diagnose.utils.AppSettings;
import com.renvenix.framework.cache.DiagConfig;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDialogTest {

    @Test
    public void confirmDialogReportsTheChosenButton() {
        Application app = RuntimeEnvironment.getApplication();
        new AppSettings().init(app);
        // without is_maxflex the start stores the default app code
        assertEquals(DiagConfig.MM3_CODE, PreferenceHelper.getInstance(app).getString("MATCO_APPID"));

        // A started Activity supplies the window the dialog needs to show.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> choices = new ArrayList<>();
        // The subclass turns each callback into a name in choices, so the test can check which
        // button reached which hook and in what order.
        ConfirmDialog confirm = new ConfirmDialog() {
            @Override public void onConfirm() { choices.add("confirm"); }
            @Override public void onCancel() { choices.add("cancel"); }
        };
        // The last argument is the cancelable choice; the second test passes false.
        confirm.showMessage(activity, "Delete", "Delete the report?", true);
        // ShadowDialog returns the most recently shown dialog, here the one just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button2).performClick();
        // Pressing button2 also dismisses the dialog.
        assertFalse(dialog.isShowing());
        // A second dialog is shown so the other button can be pressed.
        confirm.showMessage(activity, "Delete", "Delete the report?", true);
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        // The order shows that button2 reached onCancel and button1 reached onConfirm.
        assertEquals(Arrays.asList("cancel", "confirm"), choices);
    }

    @Test
    public void confirmDialogKeepsTheCallersCancelableChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new ConfirmDialog() {
            @Override public void onConfirm() { }
            @Override public void onCancel() { }
        }.showMessage(activity, "Delete", "Delete the report?", false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The back key on a dialog shown with false must leave it open.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
