package com.renvenix.diagnose.Activity.diagnose.base;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
