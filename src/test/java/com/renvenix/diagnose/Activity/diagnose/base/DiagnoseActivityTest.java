package com.renvenix.diagnose.Activity.diagnose.base;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvenix.x431.diag.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.diagnose.fragment.AutoDiagnoseFragment2;
import app.diagnose.manager.DiagnoseManager;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseActivityTest {

    @Test
    public void diagnoseFlagOpensItsPage() {
        // An installed app has a version name (DiagnoseActivity shows it as the soft version).
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "5.3.0";
        // The app's start inits the router its pages look their services up in.
        ARouter.init(RuntimeEnvironment.getApplication());
        // As DiagnoseManager starts it from the car icon: the flag names the page to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)
                .putExtra("diagnose_flag", DiagnoseManager.aiDiagFromCarIconType);
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class, intent).create().start().get();

        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(AutoDiagnoseFragment2.class.getName());
        assertNotNull(page);
        assertNotNull(page.getView().findViewById(R.id.pager));
    }
}
