/*
 * Starts the app initializer, stores a serial number and builds a resumed DiagnoseActivity, then
 * hands VehicleInfoBuilder a cloud report with one system. After idling the main looper, it checks
 * two things: the history database holds one vehicle for the report's VIN and this serial number,
 * and the activity's running info now names the report's soft package.
 */
package app.diagnose.vehicle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.module.cloud.model.CloudDiagSystemInfo;
import com.renvenix.diagnose.module.cloud.model.CloudReportListInfo;
import com.renvenix.diagnose.module.history.model.VehicleInfo;
import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import app.core.diag.data.history.db.HistoryDbManager;
import app.diag.datastream.AppInitializer;

/** Entering diagnosis from a cloud report whose systems carry their system ids (the repair record's button). */
@RunWith(RobolectricTestRunner.class)
public class VehicleInfoBuilderTest {

    @Test
    public void aReportsVehicleIsKeptInTheHistoryAndItsSoftChosen() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.getInstance().start();
        // This serial number is the one that the history query below filters on.
        PreferenceHelper.getInstance(app).putString("serialNo", "989890001234");
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class, new Intent(app, DiagnoseActivity.class))
                .create().start().resume().get();
        CloudReportListInfo report = new CloudReportListInfo();
        report.setVin("WBA3A5C50CF256985");
        report.setSoftpackageid("BMW");
        report.setVehicle_series("BMW");
        report.setModel_years("2012");
        CloudDiagSystemInfo engine = new CloudDiagSystemInfo();
        // Each system carries a name id, a hex system uid and a display name.
        engine.setName_id("1");
        engine.setSystem_uid("0x10");
        engine.setSystem("Engine");

        VehicleInfoBuilder.buildVehicleInfo(activity, report, Collections.singletonList(engine));
        // Idles the main looper so that any work buildVehicleInfo posted there has run before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Looks up by VIN and serial number, passing the boolean and the 2 as they stand.
        List<VehicleInfo> kept = HistoryDbManager.getInstance(app).queryVehicles("WBA3A5C50CF256985", "989890001234", true, 2);
        assertEquals(1, kept.size());
        // The kept vehicle's UID is the report's package id, BMW.
        assertEquals("BMW", kept.get(0).getVehicleUID());
        assertEquals("BMW", activity.getRunningInfoLocal().getSoftPackageid());
    }
}
