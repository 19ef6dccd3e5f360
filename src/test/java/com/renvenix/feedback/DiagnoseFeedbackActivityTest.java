/*
 * Runs DiagnoseFeedbackActivity end to end against AppServerRule. The device serial number is
 * stored as SN1. Two empty log files, one for SN1 and one for SN2, and one empty offline zip for
 * SN1 are created. The test checks that the car list holds only SN1's vehicle, then switches to
 * the offline page, selects the package and presses the send button. It polls until the zip is
 * gone and checks the feedback record the server stored.
 */
package com.renvenix.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import appserver.AppServerRule;
import com.google.gson.JsonObject;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.config2.PathUtils;
import app.diag.datastream.AppInitializer;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseFeedbackActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /**
     * The feedback screen lists the vehicles of the device's diagnosis logs, and its offline page
     * sends a stored log package to the server, which removes it once the server accepts it.
     */
    @Test
    public void listsTheDiagnosisLogsAndSendsAnOfflinePackage() throws Exception {
        AppInitializer.getInstance().start(); // as the launcher's GuideViewModel does
        // The activity reads the device serial number from this preference.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", "SN1");
        // Log names start with the serial number followed by the package name; only this file
        // belongs to SN1.
        assertTrue(new File(PathUtils.getDiagnoseLogPath(), "SN1_AUDI_20240101.dat").createNewFile());
        assertTrue(new File(PathUtils.getDiagnoseLogPath(), "SN2_BMW_20240101.dat").createNewFile());
        // Offline packages are looked up in the OfflineFeedback folder under the offline feedback
        // path.
        File offlineDir = new File(PathUtils.getOfflineFeedbackPath(), "OfflineFeedback");
        assertTrue(offlineDir.mkdirs());
        File zip = new File(offlineDir, "SN1_AUDI_20240102.zip");
        assertTrue(zip.createNewFile());

        DiagnoseFeedbackActivity activity = Robolectric.buildActivity(DiagnoseFeedbackActivity.class).setup().get();
        // Idling runs the loading that the activity posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        ListView cars = activity.findViewById(R.id.ls_car);
        // A single row shows that SN2's log was left out.
        assertEquals(1, cars.getAdapter().getCount());
        TextView row = (TextView) cars.getAdapter().getView(0, null, cars);
        assertEquals("AUDI", row.getText().toString());

        ViewPager pager = activity.findViewById(R.id.vp_fragment);
        // Page index 2 is the offline page.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ListView offline = ((com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView)
                activity.findViewById(R.id.lv_offline)).getRefreshableView();
        // A click at position 1 with id 1 selects the stored package.
        offline.performItemClick(offline, 1, 1);
        ((android.view.ViewGroup) activity.findViewById(R.id.bottom)).getChildAt(1).performClick();
        // This polls at most 250 times 20 ms; it stops as soon as the zip is deleted after the
        // server accepts it.
        for (int i = 0; i < 250 && zip.exists(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first record the server stored under feedback is the package just sent.
        JsonObject sent = server.server.stored("feedback").get(0);
        assertEquals("SN1", sent.get("serialNo").getAsString());
        // The package id is AUDI, the name that follows the serial number in the zip's file name.
        assertEquals("AUDI", sent.get("softPackageId").getAsString());
        assertFalse(zip.exists());
    }
}
