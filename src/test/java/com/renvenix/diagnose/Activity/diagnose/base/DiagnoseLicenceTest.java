/*
 * Runs one end-to-end path from download to licence refusal. The test signs a user and a connector
 * serial into the test server, loads the car list and downloads one soft. It then walks the home
 * screen's Diagnose tab and OBD tile, the Bluetooth connect screen, and the DiagnoseActivity the
 * tile finally starts. Each asynchronous step is awaited on the main looper, and the refusal is
 * read from the latest dialog's text. tearDown undoes the shared state the walk leaves behind: the
 * activity, the download task, the connection flag and connection, and the vehicle.file property.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.R;
import com.renvenix.x431.diag.TestViews;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.link.ConnectionManager;
import app.diag.soft.SoftDataManager;
import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class DiagnoseLicenceTest {
    @Rule
    public AppServerRule server = new AppServerRule();
    /**
     * The connector serial is used for the login, the stored preference, the car icon lookups and
     * the download task key.
     */
    private static final String SN = "979860000123";
    /**
     * The controller is kept as a field so tearDown can destroy the diagnosis activity even when
     * an assertion fails partway.
     */
    private ActivityController<DiagnoseActivity> controller;

    /**
     * The downloaded EOBD soft, started as the Diagnose tab's OBD tile starts it, links the connector of the car and runs
     * into the connector licence check, which the licence server refuses: the diagnosis says so and starts no car software.
     */
    @Test
    public void aDownloadedSoftIsRefusedAtTheConnectorLicence() throws Exception {
        // The property is set for the whole test and cleared in tearDown, so later tests do not
        // inherit it.
        System.setProperty("vehicle.file", "src/test/resources/easydiag4.properties");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        server.signUp("Ann");
        // Logs the connector serial in with its password, sent as an action call on the server's
        // root path.
        server.call("POST", "", "action", "passport_service.login", "serialNo", SN, "password", "12345678");
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("serialNo", SN);
        CarIconManager icons = CarIconManager.getInstance(RuntimeEnvironment.getApplication());
        SoftDataManager.getInstance().loadAllCars(SN);
        // Loading runs asynchronously, so the test polls loadStatus until it reaches 103 before
        // looking up the icon to download.
        awaitOnMainLooper(() -> SoftDataManager.getInstance().loadStatus == 103);
        SoftDataManager.getInstance().resumeCarIconDownload(icons.getCarIcon(SN, "EOBD2"), SN, null);
        // The icon is fetched again inside the lambda, so each poll sees its current download
        // flag.
        awaitOnMainLooper(() -> icons.getCarIcon(SN, "EOBD2").getIsDownload());

        // the Diagnose tab's OBD tile: its first tap opens the connect screen, whose Scan links the one connector found
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The tab is tapped first so that the OBD tile is in the view tree before it is clicked.
        home.get().findViewById(com.us.evtavo.R.id.ll_diagnose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.get().findViewById(com.us.evtavo.R.id.diagnose_main_obd_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tile tap only asks for the connect screen. Its intent is taken from the
        // recorded next started activity and built separately.
        Intent connect = shadowOf(home.get()).getNextStartedActivity();
        // Home is paused while the connect screen runs and resumed after it finishes, as a real
        // switch between screens would be.
        home.pause();
        BluetoothTcarActivity bluetooth = Robolectric.buildActivity(BluetoothTcarActivity.class, connect).setup().get();
        bluetooth.findViewById(com.us.evtavo.R.id.btn_scan).performClick();
        // Scan links the connector it found and the screen then finishes itself, so waiting for
        // isFinishing means the link is up.
        awaitOnMainLooper(bluetooth::isFinishing);
        home.resume();
        // its next tap starts the downloaded soft
        home.get().findViewById(com.us.evtavo.R.id.diagnose_main_obd_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap starts DiagnoseActivity; its intent is taken the same way and the
        // activity is built from it.
        controller = Robolectric.buildActivity(DiagnoseActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup();
        // DiagnoseEdgeLogic's message 8: the licence server gave no licence
        String refused = controller.get().getString(R.string.vci_failed_to_load_data) + ":8\n"
                + controller.get().getString(R.string.vci_dlicense_info_failed);
        awaitOnMainLooper(() -> shown(refused));
        assertTrue(shown(refused));
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick(); // OK leaves the diagnosis
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    /**
     * Returns true only when a latest dialog exists, is showing, and its window contains the text.
     * The same check serves as the wait condition and the final assertion.
     */
    private static boolean shown(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && TestViews.shows(dialog.getWindow().getDecorView(), text);
    }

    @After
    public void tearDown() {
        // The activity is destroyed first, then the download task keyed by serial, soft name and
        // version is removed, so a later run starts without the downloaded soft.
        if (controller != null) controller.pause().stop().destroy();
        DownloadTask task = OkDownload.getInstance().getTask(SN + "EOBD2-V2.10");
        if (task != null) task.remove();
        // The connection flag is static and the connection manager is a singleton, so both are
        // reset here for the next test.
        DiagnoseConstants.driviceConnStatus = false;
        ConnectionManager.getInstance().closeConnection();
        System.clearProperty("vehicle.file");
    }
}
