/*
 * For each of ReadinessInfoFragment and ReadinessInfoFragment2, opens the page in one resumed
 * DiagnoseActivity with readiness arguments. It then shows DiagnoseCompleteFragment and reads
 * LocalBroadcastManager's private receiver map. No remaining receiver may be a class nested in
 * that page. Both pages run in the same activity, so the check after the second page also covers
 * the first page's receiver again.
 */
package app.diagnose.fragment;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnosemodule.bean.BasicAITHDIMData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Map;

/** The readiness pages listen for the dialog-dismiss broadcast only while their view stands. */
@RunWith(RobolectricTestRunner.class)
public class ReadinessInfoFragmentTest {

    @Test
    public void leavingThePageDropsItsReceiver() {
        // The DiagnoseManager field is reset and AppInitializer started before the activity is
        // built, as the other DiagnoseActivity tests here do.
        ReflectionHelpers.setStaticField(app.diagnose.manager.DiagnoseManager.class, "sDiagnoseManager", null);
        app.diag.datastream.AppInitializer.getInstance().start();
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiagnoseActivity.class)).create().start().resume().get();
        for (Class<?> page : new Class<?>[]{ReadinessInfoFragment.class, ReadinessInfoFragment2.class}) {
            // As DiagnoseDataBusiness opens a readiness page: its data and type in the arguments.
            Bundle bundle = new Bundle();
            // An empty list is enough: only the receiver's lifetime is checked, not the rows
            // shown.
            bundle.putSerializable("InputData", new ArrayList<BasicAITHDIMData>());
            bundle.putString("DataType", "133");
            activity.showFragmentByClass(page.getName(), bundle, false);
            activity.getSupportFragmentManager().executePendingTransactions();
            // The next page replaces it.
            activity.showFragmentByClass(DiagnoseCompleteFragment.class.getName(), null, false);
            activity.getSupportFragmentManager().executePendingTransactions();
            // Idling lets any unregistering that was posted to the main looper finish before the
            // map is read.
            shadowOf(Looper.getMainLooper()).idle();

            // mReceivers is the private map LocalBroadcastManager keeps from each registered
            // receiver to its filters. There is no public getter, so it is read by reflection.
            Map<BroadcastReceiver, ?> receivers = ReflectionHelpers.getField(LocalBroadcastManager.getInstance(activity), "mReceivers");
            for (BroadcastReceiver receiver : receivers.keySet()) {
                // getEnclosingClass matches receivers declared as inner or anonymous classes
                // inside the page. A receiver class declared elsewhere would pass unnoticed. The
                // page's simple name is the failure message, so a failure shows which page kept
                // its receiver.
                assertFalse(page.getSimpleName(), receiver.getClass().getEnclosingClass() == page);
            }
        }
    }
}
