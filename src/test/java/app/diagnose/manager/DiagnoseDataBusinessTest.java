/*
 * Stands in for DiagnoseService with a Messenger whose main-looper Handler records each message
 * the app sends to it. It then drives the DiagnoseManager of a resumed DiagnoseActivity. The first
 * test calls initDiagnoseLib with a library path and a language and expects a message with what 1
 * carrying that path under Lib_path. The second stores a user id and a 255-character token, calls
 * the private sendUserToken and reads the token's length from the command bytes of the message
 * typed "82".
 */
package app.diagnose.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnosemodule.service.DiagnoseService;
import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.diag.datastream.AppInitializer;

/** Starting the diagnosis library, behind the connector licence check (as DiagnosePagesTest binds the engine). */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseDataBusinessTest {

    @Test
    public void aLocalDiagnosisHandsTheEngineItsLibrary() {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer.getInstance().start();
        final List<String> sent = new ArrayList<>();
        // The handler runs on the main looper, so messages are only recorded when the looper is
        // idled. This is why every call is followed by an idle.
        Messenger engine = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sent.add(msg.what + "|" + msg.getData().getString("Lib_path"));
            }
        });
        // Robolectric hands this binder to any bindService call for DiagnoseService, so messages
        // the app sends through it reach the handler above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DiagnoseService.class), engine.getBinder());
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class, new Intent(app, DiagnoseActivity.class))
                .create().start().resume().get();
        activity.getDiagnoseManager().clearRunningInfo(); // a local diagnosis: running state 0

        activity.getDiagnoseManager().initDiagnoseLib("/vehicles/DEMO/V1.00/", "EN");
        shadowOf(Looper.getMainLooper()).idle();
        // no connector linked: the demo library starts locally, message 1 with its path
        assertTrue(sent.toString(), sent.contains("1|/vehicles/DEMO/V1.00/"));
    }

    @Test
    public void theUserTokenGoesToTheEngineWithItsLength() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<byte[]> sent = new ArrayList<>();
        Messenger engine = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only messages typed "82" are kept, so sent.get(0) is the token command even if
                // other messages arrived first.
                if ("82".equals(msg.getData().getString("type"))) sent.add(msg.getData().getByteArray("cmd"));
            }
        });
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DiagnoseService.class), engine.getBinder());
        DiagnoseActivity activity = Robolectric.buildActivity(DiagnoseActivity.class, new Intent(app, DiagnoseActivity.class))
                .create().start().resume().get();
        activity.getDiagnoseManager().bindDiagService(0); // the engine bound, as a soft's start binds it
        shadowOf(Looper.getMainLooper()).idle();
        // A token of 255 characters gives a length whose high byte is 0 and low byte is 255.
        char[] token = new char[255];
        Arrays.fill(token, 'a');
        PreferenceHelper.getInstance(app).putString("user_id", "651");
        PreferenceHelper.getInstance(app).putString("token", new String(token));

        // the signed-in user's id and token, as the engine's login request (requestLogin) answers it
        Method sendUserToken = DiagnoseDataBusiness.class.getDeclaredMethod("sendUserToken");
        sendUserToken.setAccessible(true);
        sendUserToken.invoke(activity.getDiagnoseManager());
        shadowOf(Looper.getMainLooper()).idle();
        // This throws IndexOutOfBoundsException if no "82" message arrived. The masks with 0xFF
        // undo Java's signed bytes: 0x00 and 0xFF give 0 * 256 + 255 = 255.
        byte[] cmd = sent.get(0);
        // after the id (length 3 at bytes 4-5, then 3 bytes) the token's length, high byte first
        assertEquals(255, (cmd[9] & 0xFF) << 8 | cmd[10] & 0xFF);
    }
}
