/*
 * Checks that continuing a finished feedback needs a description. The test passes a
 * DiagLogHistoryInfo to DiagnoseFeedbackHistoryDetailActivity through the intent and clicks the
 * continue control. It then presses a button in the InputDialog that opens, with the input left
 * empty, and expects the dialog to stay open.
 */
package com.renvenix.feedback;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renvenix.feedback.model.DiagLogHistoryInfo;
import com.renvenix.feedback.widget.dialog.InputDialog;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.diag.datastream.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseFeedbackHistoryDetailActivityTest {

    /** A finished feedback can be continued, but not with an empty description: the input stays open. */
    @Test
    public void continuedFeedbackNeedsADescription() {
        AppInitializer.getInstance().start(); // as the launcher's GuideViewModel does
        DiagLogHistoryInfo info = new DiagLogHistoryInfo();
        info.setLogId("7");
        info.setSerialNo("SN1");
        info.setLogName("SN1AUDI_20240101120000.dat");
        info.setInputContent("first");
        info.setCurrentState(2);
        // The history entry travels as the diagLogHistoryInfo extra of an explicit intent for the
        // activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiagnoseFeedbackHistoryDetailActivity.class)
                .putExtra("diagLogHistoryInfo", info);
        DiagnoseFeedbackHistoryDetailActivity activity =
                Robolectric.buildActivity(DiagnoseFeedbackHistoryDetailActivity.class, intent).setup().get();
        // Idling runs work the activity posted while starting.
        shadowOf(Looper.getMainLooper()).idle();

        View more = activity.findViewById(R.id.tv_continue_feedback);
        more.performClick();
        // The cast requires the continue click to have opened an InputDialog.
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) dialog.findViewById(android.R.id.content);
        // The dialog's layout is the first child of its content frame.
        ViewGroup content = (ViewGroup) root.getChildAt(0);
        ((Button) content.getChildAt(2)).performClick();
        // Idling gives any posted dismissal a chance to run before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
    }
}
