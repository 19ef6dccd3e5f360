package com.renvenix.diagnose.Activity.diagnose.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renvenix.diagnose.utils.SpecialLogUploader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The diagnosis session, behind the connector licence check (DiagnoseActivity is opened as the other diagnosis tests do). */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseSessionTest {

    /**
     * While a diagnosis log uploads, asking for another diagnosis shows the "exit the current diagnosis first" dialog on the
     * diagnosis screen (a dialog of the application context has no window token, and a device refuses to show it).
     */
    @Test
    public void anotherDiagnosisWhileTheLogUploadsIsToldToExitFirst() {
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)).setup().get();
        DiagnoseSession.getInstance().init(activity, activity.getApplicationContext());
        SpecialLogUploader.setLogUploadEnabled(true);

        assertTrue(DiagnoseSession.getInstance().isBlockedByOtherDiagnose(DiagnoseSession.remoteDiagFlag));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().getWindow().getAttributes().token); // the screen's window it shows in
    }

    @After
    public void forgetTheSession() {
        SpecialLogUploader.setLogUploadEnabled(false);
        ReflectionHelpers.setStaticField(DiagnoseSession.class, "instance", null);
    }
}
