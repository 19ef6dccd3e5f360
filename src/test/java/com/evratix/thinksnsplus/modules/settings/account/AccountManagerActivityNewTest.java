/*
 * Covers account management reached from settings: the password row, and deleting the account
 * through DeleteAccountActivity's two steps against the AppServerRule server. setUp signs an
 * account up before each test, so every screen opens signed in. The delete flow is followed
 * through the view model's getCodeResult and getDeleteResult live data, polled until they hold a
 * value, and waitForStart polls the same way for the next started Intent. Whether the account
 * holds a device decides if delete opens the steps or the result screen.
 */
package com.evratix.thinksnsplus.modules.settings.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.evratix.thinksnsplus.modules.login.LoginActivityNew;
import com.evratix.thinksnsplus.modules.password.changepassword.ChangePasswordActivityNew;
import com.evratix.thinksnsplus.modules.settings.SettingActivityNew;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerActivityNewTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @Before
    public void setUp() throws Exception {
        // Each test starts signed in with this account; the later tests use its email to ask for
        // codes and its password to try logging in again.
        server.signUp("Ann");
    }

    /** Settings' account row opens account management; its password row tells the password screen the user has one. */
    @Test
    public void settingsOpenAccountManagementAndItsPasswordRow() {
        SettingActivityNew settings = Robolectric.buildActivity(SettingActivityNew.class).setup().get();
        settings.findViewById(com.us.evtavo.R.id.bt_account_management).performClick();
        Intent account = shadowOf(settings).getNextStartedActivity();
        assertEquals(AccountManagerActivityNew.class.getName(), account.getComponent().getClassName());

        AccountManagerActivityNew activity = Robolectric.buildActivity(AccountManagerActivityNew.class, account).setup().get();
        activity.findViewById(com.us.evtavo.R.id.bt_change_password).performClick();
        Intent password = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangePasswordActivityNew.class.getName(), password.getComponent().getClassName());
        // has_psd is read with a default of false, so the check only passes if account management
        // put true into the Intent.
        assertTrue(password.getBooleanExtra("has_psd", false));
    }

    /** With no device on the account, deleting opens the steps; the first step, once agreed, sends a code to the account's email,
     *  and the second step's code deletes the account: it can't sign in again, and the app opens the sign-in screen. */
    @Test
    public void anAccountWithoutDevicesIsDeletedWithTheCodeSentToItsEmail() throws Exception {
        AccountManagerActivityNew activity = Robolectric.buildActivity(AccountManagerActivityNew.class).setup().get();
        // The next screen may be started after background work, so waitForStart polls for it
        // instead of reading it at once.
        activity.findViewById(com.us.evtavo.R.id.bt_delete_account).performClick();
        Intent steps = waitForStart(activity);
        assertEquals(DeleteAccountActivity.class.getName(), steps.getComponent().getClassName());

        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class, steps).setup().get();
        // Idles so the first step's page is laid out before its checkbox is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) delete.findViewById(com.us.evtavo.R.id.cb_agree)).setChecked(true);
        // Ticking the agree box must leave the delete button enabled, which the click below
        // depends on.
        assertTrue(delete.findViewById(com.us.evtavo.R.id.bt_delete_account).isEnabled());
        delete.findViewById(com.us.evtavo.R.id.bt_delete_account).performClick();
        // Polls up to about 5 seconds until getCodeResult holds any value; it is then checked to
        // be exactly 2, and the server must hold a code for the account's email.
        for (int i = 0; i < 250 && delete.getMViewModel().getGetCodeResult().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Integer.valueOf(2), delete.getMViewModel().getGetCodeResult().getValue());
        assertNotNull(server.server.verifyCode("ann@mail.example"));

        shadowOf(Looper.getMainLooper()).idle();
        // After the code is sent, the view pager must have moved to its second page, index 1,
        // which holds the code field and the confirm button.
        assertEquals(1, ((androidx.viewpager2.widget.ViewPager2) delete.findViewById(com.us.evtavo.R.id.view_pager2)).getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();
        ((android.widget.EditText) delete.findViewById(com.us.evtavo.R.id.et_verify_code)).setText(server.server.verifyCode("ann@mail.example"));
        delete.findViewById(com.us.evtavo.R.id.bt_confirm_delete).performClick();
        // Polls the same way for getDeleteResult; TRUE marks a completed deletion.
        for (int i = 0; i < 250 && delete.getMViewModel().getDeleteResult().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, delete.getMViewModel().getDeleteResult().getValue());
        assertEquals(LoginActivityNew.class.getName(), shadowOf(delete).getNextStartedActivity().getComponent().getClassName());
        // After deletion the auth bean is cleared and the login screen started; logging in again
        // with the old password then answers with code 422.
        assertNull(com.evratix.thinksnsplus.base.AppApplication.getAuthBean());
        assertEquals(422, server.call("POST", "api/v2/auth/login_new", "login", "ann@mail.example", "password", "secret1")
                .getAsJsonObject().get("code").getAsInt());
    }

    /** A wrong code deletes nothing: the step says so and the user stays signed in. */
    @Test
    public void aWrongCodeDeletesNothing() throws Exception {
        // Asks the server for a code for the account's email directly, so a code exists when the
        // view model is given "000000".
        server.call("POST", "api/v2/user/getVerifyCodeByEmail", "email", "ann@mail.example");
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        // Calls the view model directly, skipping the steps' screens.
        delete.getMViewModel().confirmDelete("000000");
        for (int i = 0; i < 250 && delete.getMViewModel().getDeleteResult().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // FALSE, not null, shows the call finished and was refused; the auth bean stays and no
        // screen is started.
        assertEquals(Boolean.FALSE, delete.getMViewModel().getDeleteResult().getValue());
        assertNotNull(com.evratix.thinksnsplus.base.AppApplication.getAuthBean());
        assertNull(shadowOf(delete).getNextStartedActivity());
    }

    /** An account that still holds a device goes to the result screen that says it can't be deleted yet. */
    @Test
    public void anAccountWithADeviceCannotBeDeleted() throws Exception {
        // Logs a device in through the passport service call with a serial number and password, so
        // the account holds a device when delete is tapped.
        server.call("POST", "?action=passport_service.login", "serialNo", "979860000123", "password", "12345678");
        AccountManagerActivityNew activity = Robolectric.buildActivity(AccountManagerActivityNew.class).setup().get();
        activity.findViewById(com.us.evtavo.R.id.bt_delete_account).performClick();
        assertEquals(DeleteAccountResultActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
    }

    /**
     * Polls up to 250 rounds of 20 ms, about 5 seconds, idling the main looper before each read;
     * it asserts that a start happened and returns that Intent, which is consumed by the read.
     */
    private static Intent waitForStart(android.app.Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 250 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }
}
