package com.renvenix.diagnose.activity.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.activity.remote.start.RemoteStartActivity;
import com.renvenix.x431.diag.TestViews;
import com.us.evtavo.R;

import app.di.factory.AuthRepository2;
import app.diag.datastream.DiagConnectManager;
import appserver.AppServerRule;
import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RemoteStartActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @After
    public void tearDown() {
        AuthRepository2.save(null);
        com.renvenix.diagnosemodule.utils.DiagnoseConstants.driviceConnStatus = false;
        app.core.link.ConnectionManager.getInstance().closeConnection();
        System.clearProperty("vehicle.file");
    }

    @org.junit.Before
    public void noLinkOfAnotherTest() { // what another test's link left
        app.diagnose.connect.RemoteDiagnoseController.instance = null; // its session names another test's diagnosis screen
        com.renvenix.diagnosemodule.utils.DiagnoseConstants.driviceConnStatus = false;
    }

    /**
     * Start links the connector in remote-diagnosis mode (no connector yet: the connect screen opens); when the
     * connector's activation is refused the screen offers only Exit, which closes it.
     */
    @Test
    public void startIsRefusedWhenTheConnectorIsNotActivated() {
        ActivityController<RemoteStartActivity> controller = Robolectric.buildActivity(RemoteStartActivity.class).setup();
        RemoteStartActivity activity = controller.get();
        activity.findViewById(R.id.remote_diagnose_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent connect = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BluetoothTcarActivity.class.getName(), connect.getComponent().getClassName());

        // The activation request fails (no product registration server answers).
        DiagConnectManager.getInstance(activity).onFailure(100, -1, null);
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestViews.shows(dialog.getWindow().getDecorView(), activity.getString(com.fenrerix.video.R.string.exit_dialog_message)));
        android.widget.Button exit = dialog.findViewById(com.renvenix.x431.diag.R.id.button1);
        assertEquals(activity.getString(com.fenrerix.video.R.string.exitbtn), exit.getText().toString());
        exit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }

    /**
     * A user who activated the car's EASYDIAG4: Start links it (Scan), activates it for them and looks the VIN's car up;
     * the purchase checks (ifBuyDevice, then checkOrder) find no paid remote diagnosis for the car, so the screen offers
     * the purchase before any remote-diagnosis server is asked.
     */
    @Test
    public void startGoesPastTheActivationToThePurchaseCheck() throws Exception {
        System.setProperty("vehicle.file", "src/test/resources/easydiag4.properties");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        AuthRepository2.save(server.signUp("Ann"));
        server.call("POST", "cloud/bindProduct", "serialNo", "979860000123", "password", "12345678");
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", "979860000123");
        RemoteStartActivity activity = Robolectric.buildActivity(RemoteStartActivity.class).setup().get();
        activity.findViewById(R.id.remote_diagnose_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent connect = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BluetoothTcarActivity bluetooth = Robolectric.buildActivity(BluetoothTcarActivity.class, connect).setup().get();
        bluetooth.findViewById(R.id.btn_scan).performClick();

        String notPurchased = activity.getString(com.renvenix.x431.diag.R.string.remote_not_purchased);
        awaitOnMainLooper(() -> ShadowDialog.getLatestDialog() != null
                && TestViews.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), notPurchased));
        assertTrue(TestViews.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), notPurchased));
    }

    /** The USB link of a remote diagnosis, with no connector plugged in: the user is told no device was found. */
    @Test
    public void usbLinkWithNoConnectorPluggedInFindsNone() {
        RemoteStartActivity activity = Robolectric.buildActivity(RemoteStartActivity.class).setup().get();
        app.diagnose.connect.UsbBulkChannel.getInstance().initialize(activity);
        app.diagnose.connect.UsbBulkChannel.getInstance().connect();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(TestViews.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "没有找到设备"));
    }
}
