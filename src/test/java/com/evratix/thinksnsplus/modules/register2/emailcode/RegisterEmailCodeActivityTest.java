/*
 * Runs the last sign-up step with the name, password, user type and sex passed as extras, asks for
 * an email code, types that code in, then checks the signed-in user and that the password logs in.
 * Every asynchronous step, from the code reaching the server to the auth bean appearing, goes
 * through waitUntil, which polls the main looper until its condition holds or fails the test.
 */
package com.evratix.thinksnsplus.modules.register2.emailcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import appserver.AppServerRule;
import com.evratix.baseproject.widget.verificationcode.VerificationCodeView;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.register2.option.RegisterOptionFragment;
import com.us.evtavo.R;

import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterEmailCodeActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** Sign-up's last step (name, password, user type and sex from the steps before): the mailed code makes the account, and the new user is signed in. */
    @Test
    public void mailedCodeSignsTheNewUserUp() throws Exception {
        // These extras carry what the earlier sign-up steps pass on; the name and sex are checked
        // on the signed-in user at the end.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterEmailCodeActivity.class)
                .putExtra(RegisterEmailCodeFragment.KEY_USER_NAME, "Bob")
                .putExtra(RegisterEmailCodeFragment.KEY_PASSWORD, "secret12")
                .putExtra(RegisterEmailCodeFragment.KEY_USER_TYPE, RegisterOptionFragment.TYPE_OWNER)
                .putExtra(RegisterEmailCodeFragment.KEY_SEX, RegisterOptionFragment.SEX_FEMALE);
        RegisterEmailCodeActivity activity = Robolectric.buildActivity(RegisterEmailCodeActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_register_email)).setText("bob@mail.example");
        activity.findViewById(R.id.bt_regist_send_vertify_code).performClick();
        // The server keeps the code per email, so a non-null value shows the send request arrived.
        waitUntil(() -> server.server.verifyCode("bob@mail.example") != null);
        // The tip is formatted with the typed email, so the wait below only matches the success
        // message for this address.
        String sent = activity.getString(R.string.mine_set_verify_phone_tips, "bob@mail.example");
        waitUntil(() -> com.renvenix.x431.diag.TestViews.shows(activity.getWindow().getDecorView(), sent)); // not a network error

        ((EditText) ((VerificationCodeView) activity.findViewById(R.id.cvt_verification_code)).getChildAt(0))
                .setText(server.server.verifyCode("bob@mail.example"));
        // The code typed into the code view's first child above is what sends the registration;
        // the wait ends once the app holds an auth bean with a user.
        waitUntil(() -> AppApplication.getAuthBean() != null && AppApplication.getAuthBean().getUser() != null);

        assertEquals("Bob", AppApplication.getAuthBean().getUser().getName());
        assertEquals(RegisterOptionFragment.SEX_FEMALE, AppApplication.getAuthBean().getUser().getSex());
        // Logging in through the server with the same email and the password from the extras must
        // return a token, which shows the account was made with that password.
        assertTrue(server.call("POST", "api/v2/auth/login_new", "login", "bob@mail.example", "password", "secret12")
                .getAsJsonObject().has("token"));
    }

    /**
     * Polls up to 250 rounds of 20 ms, about 5 seconds, idling the main looper each round so
     * results posted from background threads are delivered; the final assertTrue fails the test if
     * the condition never held.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
