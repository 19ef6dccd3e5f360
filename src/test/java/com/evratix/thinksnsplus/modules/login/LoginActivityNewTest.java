package com.evratix.thinksnsplus.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.EditText;

import appserver.AppServerRule;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityNewTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** A user who signed up logs in with e-mail and password: the account kept names them, and home starts. */
    @Test
    public void signInKeepsTheAccountOfThatUser() throws Exception {
        server.signUp("Ann");
        server.signOut();
        LoginActivityNew activity = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
        ((EditText) activity.findViewById(com.us.evtavo.R.id.et_login_phone)).setText("ann@mail.example");
        ((EditText) activity.findViewById(com.us.evtavo.R.id.et_login_password)).setText("secret1");
        activity.findViewById(com.us.evtavo.R.id.bt_login_login).performClick();
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Ann", AppApplication.getAuthBean().getUser().getName());
        assertEquals(com.evratix.thinksnsplus.modules.home.HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInWithEmptyFieldsAsksForTheEmailAndStays() {
        LoginActivityNew activity = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
        activity.findViewById(com.us.evtavo.R.id.bt_login_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(com.evratix.baseproject.R.string.email_address_is_empty),
                activity.getMViewModel().getLoadingChange().getSnackErrorMessageLiveData().getValue());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signUpLinkOpensTheRegisterScreen() {
        LoginActivityNew activity = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
        activity.findViewById(com.us.evtavo.R.id.tv_regist).performClick();

        assertEquals(RegisterNamePwdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
