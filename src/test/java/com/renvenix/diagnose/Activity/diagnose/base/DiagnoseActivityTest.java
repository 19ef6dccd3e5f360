package com.renvenix.diagnose.Activity.diagnose.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evratix.common.config.ApplicationConfig;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.renvenix.diagnose.Activity.diagnose.fragment.AutoDiagnoseFragment;

import app.diagnose.fragment.AutoDiagnoseFragment2;
import app.diagnose.manager.DiagnoseManager;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseActivityTest {

    @Test
    public void diagnoseFlagOpensItsPage() {
        // As DiagnoseManager starts it from the car icon: the flag names the page to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)
                .putExtra("diagnose_flag", DiagnoseManager.aiDiagFromCarIconType);
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class, intent).create().start().get();

        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(AutoDiagnoseFragment2.class.getName());
        assertNotNull(page);
        assertNotNull(page.getView().findViewById(R.id.pager));
    }

    /** Leaving Full system scan's Read VIN page before any car software ran closes the screen and its session (no soft package, no bound diagnosis service). */
    @Test
    public void closesBeforeAnySoftwareRan() {
        ApplicationConfig.IS_AIT = true; // as the Diagnose tab's Full system scan starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)
                .putExtra("diagnose_flag", AutoDiagnoseFragment.class.getName());
        ActivityController<DiagnoseActivity> controller = Robolectric.buildActivity(DiagnoseActivity.class, intent).setup();
        controller.get().finish();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ApplicationConfig.IS_AIT);
    }
}
