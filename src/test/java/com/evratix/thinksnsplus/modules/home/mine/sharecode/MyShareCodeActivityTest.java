/*
 * Robolectric tests for the share-code screen, run against a local app server supplied by a JUnit
 * rule. One test signs a user up, opens the activity with that user's info and an integration
 * config, waits for the code to arrive, and then follows the rules link. The other test opens the
 * screen with no user and checks the placeholder code and the failed share. The activity keeps its
 * user in a static field of the fragment, so an after-hook clears it between tests.
 */
package com.evratix.thinksnsplus.modules.home.mine.sharecode;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static org.junit.Assert.assertEquals;
import static com.renvenix.x431.diag.TestViews.shows;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailActivity;
import com.us.evtavo.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class MyShareCodeActivityTest {

    /**
     * The rule supplies the server that signUp talks to and that the screen reads the code from.
     */
    @Rule
    public AppServerRule server = new AppServerRule();

    @After
    public void forgetTheUser() {
        // A static field is not reset when the activity is destroyed, so without this the next
        // test would start with this test's user.
        ReflectionHelpers.setStaticField(MyShareCodeFragment.class, "userInfo", null);
    }

    /** The screen shows the signed-in user's code from the server, and its rules link opens the integration detail with the config. */
    @Test
    public void showsTheServersShareCodeAndOpensTheRules() throws Exception {
        // The returned auth carries the new user id, which the expected code is built from.
        AuthBean auth = server.signUp("Ann");
        UserInfoBean user = new UserInfoBean();
        user.setName("Ann");
        SystemConfigBean.IntegrationConfigBean config = new SystemConfigBean.IntegrationConfigBean();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyShareCodeActivity.class)
                .putExtra(MyShareCodeFragment.KEY_USER_INFO, (android.os.Parcelable) user).putExtra("config", config);
        MyShareCodeActivity activity = Robolectric.buildActivity(MyShareCodeActivity.class, intent).setup().get();
        TextView code = activity.findViewById(R.id.tv_sharecode);
        // The code is filled in after a server reply, so the test waits until the view has any
        // text before reading it.
        awaitOnMainLooper(() -> code.getText().length() > 0);
        // The expected code is "SHARE" followed by the user id; a user id of 7 gives "SHARE7".
        assertEquals("SHARE" + auth.getUser_id(), code.getText().toString());
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.tv_user_name)).getText().toString());

        activity.findViewById(R.id.tv_look_rule).performClick();
        // Running the queued main-thread work lets the click's startActivity happen before the
        // shadow is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertNotNull(rules);
        assertEquals(IntegrationDetailActivity.class.getName(), rules.getComponent().getClassName());
        assertNotNull(rules.getSerializableExtra("config"));
    }

    /** A guest gets no code: the screen says so, and Share shares nothing. */
    @Test
    public void guestGetsNoCodeAndSharesNothing() throws Exception {
        // An empty extras bundle carries no user info, which makes the screen treat the viewer as
        // a guest.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyShareCodeActivity.class).putExtras(new Bundle());
        MyShareCodeActivity activity = Robolectric.buildActivity(MyShareCodeActivity.class, intent).setup().get();
        TextView code = activity.findViewById(R.id.tv_sharecode);
        // Even the guest placeholder is set asynchronously, so the same wait is needed before
        // checking it.
        awaitOnMainLooper(() -> code.getText().length() > 0);
        assertEquals("X X X X", code.getText().toString());

        activity.findViewById(R.id.btn_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "Get ShareCode Fail"));
        // Null means the failed share started no activity at all, not even a chooser.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
