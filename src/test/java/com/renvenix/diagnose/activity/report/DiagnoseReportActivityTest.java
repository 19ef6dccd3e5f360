package com.renvenix.diagnose.activity.report;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evratix.common.config.ApplicationConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.diagnose.report.DiagnoseReportFragment;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseReportActivityTest {

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    /** The report screen opens on its online-report tab: the report list fragment is added inside it. */
    @Test
    public void opensOnTheOnlineReportList() {
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
        // The list fragment injects its presenter on the io scheduler; run it in place so the first refresh finds it.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        DiagnoseReportActivity activity = Robolectric.buildActivity(DiagnoseReportActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        DiagnoseReportFragment reports = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiagnoseReportFragment) {
                reports = (DiagnoseReportFragment) f;
            }
        }
        assertNotNull(reports);
        boolean listShown = false;
        for (Fragment f : reports.getFragmentManager().getFragments()) {
            listShown |= f instanceof com.evratix.thinksnsplus.modules.home.diagnose.report.DiagnoseReportFragment && !f.isHidden();
        }
        assertTrue(listShown);
    }
}
