package com.evratix.thinksnsplus.modules.password.findpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.widget.verificationcode.VerificationCodeView;
import com.evratix.thinksnsplus.modules.login.LoginActivityNew;
import com.us.evtavo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest {

    @Test
    public void signInLinkOpensTheResetAndDifferentPasswordsAreRefused() {
        LoginActivityNew login = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPasswordActivity.class.getName(), intent.getComponent().getClassName());

        FindPasswordActivity activity = Robolectric.buildActivity(FindPasswordActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.et_emial)).setText("driver@example.com");
        ((EditText) ((VerificationCodeView) activity.findViewById(R.id.cvt_verification_code)).getChildAt(0)).setText("123456");
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret123");
        ((EditText) activity.findViewById(R.id.et_confirm_password)).setText("secret124");
        activity.findViewById(R.id.bt_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(com.fenrerix.video.R.string.password_diffrent)));
        assertFalse(activity.isFinishing());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
