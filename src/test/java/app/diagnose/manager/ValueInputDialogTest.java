package app.diagnose.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.widget.EditText;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnosemodule.service.DiagnoseService;
import com.renvenix.x431.diag.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.diag.datastream.AppInitializer;

/** The diagnosis' value input dialog, behind the connector licence check (as DiagnosePagesTest binds the engine). */
@RunWith(RobolectricTestRunner.class)
public class ValueInputDialogTest {
    private ValueInputDialog dialog;

    @Test
    public void anEmptyValueIsRefusedAndATypedOneGoesBackToTheEngine() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.getInstance().start();
        final List<String> sent = new ArrayList<>();
        Messenger engine = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // getData().get returns an Object, so the cmd value is turned into text whatever
                // its type.
                sent.add(msg.what + "|" + msg.getData().getString("type") + "|" + msg.getData().get("cmd"));
            }
        });
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DiagnoseService.class), engine.getBinder());
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class, new Intent(app, DiagnoseActivity.class))
                .create().start().resume().get();
        activity.getDiagnoseManager().clearRunningInfo();
        activity.getDiagnoseManager().bindDiagService(0);
        shadowOf(Looper.getMainLooper()).idle();

        // The cast throws ClassCastException if the manager's listener is not a
        // DiagnoseDataListener.
        DiagnoseDataListener listener = (DiagnoseDataListener) activity.getDiagnoseManager().getDataListenerInstance();
        // The "75" passed here is the value that comes back below as the message's type.
        dialog = new ValueInputDialog(listener, activity, "VIN", "", 0, "75", "200");
        dialog.showInput(false, R.string.skip);
        // The count is taken after the binding messages, so the empty-input check sees only what
        // the click itself sent.
        int before = sent.size();
        dialog.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(before, sent.size());

        ((EditText) dialog.findViewById(R.id.edit_vin_input)).setText("lsvau2180n2183294");
        dialog.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The typed "lsvau2180n2183294" arrives as "LSVAU2180N2183294": its letters are
        // upper-cased before sending and its digits are unchanged.
        assertEquals("3|75|LSVAU2180N2183294", sent.get(sent.size() - 1));
    }

    @After
    public void close() {
        // dialog stays null if the test failed before creating it, and then there is nothing to
        // dismiss.
        if (dialog != null) dialog.dismissDialog();
    }
}
