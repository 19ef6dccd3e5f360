package com.renvenix.diagnose.activity.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.activity.remote.start.RemoteStartActivity;
import com.renvenix.x431.diag.TestViews;
import com.us.evtavo.R;

import app.diag.datastream.DiagConnectManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RemoteStartActivityTest {
    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(DiagConnectManager.class, "instance", null);
    }

    @org.junit.Before
    public void noConnectorAndClicksReachTheirListener() { // what another test's link and last click left
        ReflectionHelpers.setStaticField(DiagConnectManager.class, "instance", null);
        app.diagnose.connect.RemoteDiagnoseController.instance = null; // its session names another test's diagnosis screen
        com.renvenix.diagnosemodule.utils.DiagnoseConstants.driviceConnStatus = false;
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(com.renvenix.diagnose.Common.CommonUtils2.class, "lastClickTime", 0L);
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
}
