package com.evratix.thinksnsplus.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityNewTest {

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
