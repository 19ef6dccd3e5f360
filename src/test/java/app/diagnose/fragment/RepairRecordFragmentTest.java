/*
 * Stores a report-list URL on the loopback address at port 1 in preferences, then commits
 * RepairRecordFragment with a VIN into a resumed DiagnoseActivity. LoadingDialog3 must be showing
 * right after the commit. After main-looper work it must be gone, and the page's private emptyView
 * must be VISIBLE.
 */
package app.diagnose.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;
import com.renvenix.x431.diag.TestViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.dialog.LoadingDialog3;

/** The repair record page loads the car's reports from the cloud. */
@RunWith(RobolectricTestRunner.class)
public class RepairRecordFragmentTest {

    /** The first load fails (the report service does not answer): the paged reload follows, the loading tip goes and the page shows it has no record. */
    @Test
    public void aFailedFirstLoadEndsTheLoading() throws Exception {
        ReflectionHelpers.setStaticField(app.diagnose.manager.DiagnoseManager.class, "sDiagnoseManager", null);
        app.diag.datastream.AppInitializer.getInstance().start();
        // The URL is stored before the activity exists, so the page finds this address already in
        // preferences when it starts its load.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("get_report_list_by_vehicle_url", "http://127.0.0.1:1/report");
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)).create().start().resume().get();
        Bundle bundle = new Bundle();
        bundle.putString("vin", "LSVAB4BR7DN123456");
        RepairRecordFragment page = new RepairRecordFragment();
        page.setFragmentArguments(bundle);
        // commitNow runs the transaction synchronously, so the page has started loading and shown
        // the dialog by the first assertion.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment_contanier, page).commitNow();

        assertTrue(LoadingDialog3.isLoadingShowing());
        // Waits on the main looper for the dialog to close. The assertion after it then fails if
        // the wait ended while the dialog still showed.
        TestViews.awaitOnMainLooper(() -> !LoadingDialog3.isLoadingShowing());
        assertFalse(LoadingDialog3.isLoadingShowing());
        // emptyView is a private field of the page and is read by reflection.
        View empty = ReflectionHelpers.getField(page, "emptyView");
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
