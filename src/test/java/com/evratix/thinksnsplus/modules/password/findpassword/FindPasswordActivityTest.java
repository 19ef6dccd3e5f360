/*
 * Robolectric test for password recovery, starting from the sign-in screen and running against the
 * local app server. The user asks for a code by e-mail, and the test waits for the sent message,
 * reads the code from the server, and types it in. A first try with two different new passwords
 * shows the mismatch message, and a second try with matching passwords shows success. Login calls
 * made directly to the server then confirm that the new password works and the old one does not.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renvenix.x431.diag.TestViews.shows;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import appserver.AppServerRule;
import com.evratix.baseproject.widget.verificationcode.VerificationCodeView;
import com.evratix.thinksnsplus.modules.login.LoginActivityNew;
import com.us.evtavo.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    /** From sign-in, a user who forgot the password gets a code by e-mail and sets a new one (typed twice alike), which then signs in. */
    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() throws Exception {
        server.signUp("Ann");
        LoginActivityNew login = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
        // The forgotten-password link starts the recovery activity, and its intent is reused to
        // build that activity.
        login.findViewById(R.id.tv_forget_password).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPasswordActivity.class.getName(), intent.getComponent().getClassName());

        FindPasswordActivity activity = Robolectric.buildActivity(FindPasswordActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_emial)).setText("ann@mail.example");
        activity.findViewById(R.id.bt_send_vertify_code).performClick();
        // The expected message is the tips string formatted with the typed address.
        String mailed = activity.getString(com.fenrerix.video.R.string.mine_set_verify_phone_tips, "ann@mail.example");
        waitFor(activity, mailed);
        ((EditText) ((VerificationCodeView) activity.findViewById(R.id.cvt_verification_code)).getChildAt(0))
                .setText(server.server.verifyCode("ann@mail.example"));
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret123");
        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText("secret124");
        activity.findViewById(R.id.bt_sure).performClick();
        // The mismatch is shown with no waiting, so this check runs without going to the server.
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(com.fenrerix.video.R.string.password_diffrent)));

        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText("secret123");
        activity.findViewById(R.id.bt_sure).performClick();
        waitFor(activity, activity.getString(com.fenrerix.video.R.string.find_password_success));

        // A token in the reply means the new password signs in; without it the old password is
        // refused as well.
        assertTrue(server.call("POST", "api/v2/auth/login_new", "login", "ann@mail.example", "password", "secret123").getAsJsonObject().has("token"));
        assertFalse(server.call("POST", "api/v2/auth/login_new", "login", "ann@mail.example", "password", "secret1").getAsJsonObject().has("token"));
    }

    /**
     * Polls up to 250 rounds of 20 ms (5 s), idling the main looper each time, then fails with the
     * missing text as the message if it never appeared.
     */
    private static void waitFor(FindPasswordActivity activity, String text) throws InterruptedException {
        for (int i = 0; i < 250 && !shows(activity.getWindow().getDecorView(), text); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(text, shows(activity.getWindow().getDecorView(), text));
    }
}
