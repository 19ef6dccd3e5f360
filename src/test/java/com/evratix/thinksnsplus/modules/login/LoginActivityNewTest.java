/*
 * Robolectric tests for the sign-in screen and the sign-up path that starts from it, against the
 * local app server. A signed-up and then signed-out user logs in, and the test polls until the
 * activity finishes before checking the kept account and the started home activity. Empty fields
 * leave the screen open with the empty-e-mail message in the view model's snack error LiveData.
 * For sign-up, the guide activity first fetches the site config, and then a taken name is refused
 * while a free name moves on to the register options.
 */
package com.evratix.thinksnsplus.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import android.widget.EditText;

import app.di.factory.SystemRepository;
import appserver.AppServerRule;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.guide.GuideActivity;
import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdActivity;
import com.evratix.thinksnsplus.modules.register2.option.RegisterOptionFragment;
import com.evratix.thinksnsplus.modules.register2.option.RegisterOptionsActivity;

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
        // Signing out clears the session that signUp created, so the login screen starts with no
        // user.
        server.signOut();
        LoginActivityNew activity = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
        ((EditText) activity.findViewById(com.us.evtavo.R.id.et_login_phone)).setText("ann@mail.example");
        ((EditText) activity.findViewById(com.us.evtavo.R.id.et_login_password)).setText("secret1");
        activity.findViewById(com.us.evtavo.R.id.bt_login_login).performClick();
        // Polls for up to 250 rounds of 20 ms (5 s), idling the main looper each round so that
        // server replies reach the screen, and stops once the activity finishes.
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

        // The e-mail check runs first, so with both fields empty only the e-mail message is
        // expected.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.evratix.baseproject.R.string.email_address_is_empty),
                activity.getMViewModel().getLoadingChange().getSnackErrorMessageLiveData().getValue());
        assertFalse(activity.isFinishing());
    }

    /** Sign-up from the sign-in screen (the launcher has fetched the site config): a taken name is refused by the server's check, a free one goes on. */
    @Test
    public void signUpChecksTheNameWithTheServer() throws Exception {
        server.signUp("Ann");
        // Launching the guide is what fetches the site config that sign-up needs.
        Robolectric.buildActivity(GuideActivity.class).setup();
        // Polls the locally kept bootstrapper info for up to 250 rounds of 20 ms until it has a
        // site.
        for (int i = 0; i < 250 && new SystemRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager(),
                RuntimeEnvironment.getApplication()).getBootstrappersInfoFromLocal().getSite() == null; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Started intents are tracked for the whole application, so the guide's intents are
        // cleared to keep them from being read as the login screen's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LoginActivityNew login = Robolectric.buildActivity(LoginActivityNew.class).setup().get();
        login.findViewById(com.us.evtavo.R.id.tv_regist).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterNamePwdActivity.class.getName(), intent.getComponent().getClassName());
        RegisterNamePwdActivity activity = Robolectric.buildActivity(RegisterNamePwdActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(com.us.evtavo.R.id.et_regist_username)).setText("Ann");
        ((EditText) activity.findViewById(com.us.evtavo.R.id.et_regist_sure_password)).setText("secret123");
        activity.findViewById(com.us.evtavo.R.id.bt_regist_regist).performClick();
        // A refusal starts nothing, so there is no event to poll for and the test waits a fixed
        // 100 rounds of 20 ms (2 s) instead.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null means the taken name did not advance to the next screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        Thread.sleep(1000);
        ((EditText) activity.findViewById(com.us.evtavo.R.id.et_regist_username)).setText("Carl");
        activity.findViewById(com.us.evtavo.R.id.bt_regist_regist).performClick();
        Intent next = null;
        // Polls for up to 250 rounds for the intent the free name should start; if none comes,
        // next stays null and the next line throws.
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(RegisterOptionsActivity.class.getName(), next.getComponent().getClassName());
        // The chosen name is passed on to the register options screen.
        assertEquals("Carl", next.getStringExtra(RegisterOptionFragment.KEY_USER_NAME));
    }
}
