package com.evratix.thinksnsplus.modules.register2.namepwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evratix.thinksnsplus.modules.login.LoginActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterNamePwdActivityTest {

    /** Sign-up step one: "I have an account" leaves for the login screen and closes the sign-up. */
    @Test
    public void haveAccountOpensLogin() {
        RegisterNamePwdActivity activity = Robolectric.buildActivity(RegisterNamePwdActivity.class).setup().get();
        // Idles so the fragment transaction commits and the fragment is in the manager before it
        // is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // get(0) takes the first fragment of the manager, which must be the name/password fragment
        // for the cast to hold.
        RegisterNamePwdFragment fragment = (RegisterNamePwdFragment) activity.getSupportFragmentManager().getFragments().get(0);

        // called directly: ButterKnife's click debouncing is process-wide
        fragment.onViewClicked(activity.findViewById(com.us.evtavo.R.id.tv_have_account));
        // Idles so the work posted by the click runs before the started Intent and finishing state
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivityNew.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
