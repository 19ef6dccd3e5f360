/*
 * On the local AppServerRule server, signs a user up, binds serial number 979860000123 to that
 * user over cloud/bindProduct and signs out. It then signs in through LoginActivityNew's form and
 * waits for that activity to finish. Next it calls PadProductRegistrar.registerProduct with the
 * same serial and expects reply code 651. After the test, AuthRepository2.save(null) runs so that
 * no stored sign-in carries over.
 */
package app.diagnose.registration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import app.di.factory.AuthRepository2;
import appserver.AppServerRule;
import com.evratix.thinksnsplus.modules.login.LoginActivityNew;
import com.renvenix.diagnose.module.base.CommonResponse;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PadProductRegistrarTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @After
    public void signOut() {
        AuthRepository2.save(null);
    }

    /**
     * A user who activated an EASYDIAG4 signs in; the linked connector's activation (DiagConnectManager's request,
     * its SOAP header signed with the signed-in user's token) is answered as registered to them.
     */
    @Test
    public void connectorActivationIsSignedForTheSignedInUser() throws Exception {
        server.signUp("Ann");
        // The serial bound here is the one registered at the end, so the server can answer with
        // this user's binding.
        server.call("POST", "cloud/bindProduct", "serialNo", "979860000123", "password", "12345678");
        server.signOut();
        LoginActivityNew login = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
        ((EditText) login.findViewById(com.us.evtavo.R.id.et_login_phone)).setText("ann@mail.example");
        ((EditText) login.findViewById(com.us.evtavo.R.id.et_login_password)).setText("secret1");
        login.findViewById(com.us.evtavo.R.id.bt_login_login).performClick();
        // Polls up to 250 times with a 20 ms sleep each, about 5 seconds, idling the main looper
        // so the login's callbacks can run. It stops as soon as the login activity is finishing.
        // If that never happens, the loop just ends and the registration below runs anyway.
        for (int i = 0; i < 250 && !login.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        CommonResponse reply = new PadProductRegistrar(RuntimeEnvironment.getApplication())
                .registerProduct("979860000123", "86X", "V1.02.003   ");
        assertEquals(651, reply.getCode());
    }
}
