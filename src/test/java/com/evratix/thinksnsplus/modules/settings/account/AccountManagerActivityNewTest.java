package com.evratix.thinksnsplus.modules.settings.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import app.di.factory.AuthRepository2;

import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.password.changepassword.ChangePasswordActivityNew;
import com.evratix.thinksnsplus.modules.settings.SettingActivityNew;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerActivityNewTest {
    private final String oldBaseUrl = System.getProperty("api.base.url");
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String snList = "[]";

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            String path = exchange.getRequestURI().getPath();
            String json = path.endsWith("/getSnList") ? snList
                    : path.endsWith("/getTpmsSnList") ? "{\"code\":0,\"data\":[]}"
                    : "{\"code\":0,\"data\":{\"interval\":60,\"sendValidateCodeTime\":1}}";
            byte[] reply = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        ReflectionHelpers.setStaticField(com.renvenix.diagnose.Common.CommonUtils2.class, "lastClickTime", 0L);
        Application app = RuntimeEnvironment.getApplication();
        SharePreferenceUtils.saveObject(app, AuthRepository2.SHAREPREFERENCE_AUTH, new Gson().fromJson(
                "{\"token\":\"t1\",\"user\":{\"email\":\"a@b.c\",\"initial_password\":true}}", AuthBean.class));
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
        assertTrue(password.getBooleanExtra("has_psd", false));
    }

    /** With no device on the account, deleting opens the steps; the first step, once agreed, sends a code to the account's email. */
    @Test
    public void deletingAnAccountWithoutDevicesSendsACodeToItsEmail() throws Exception {
        AccountManagerActivityNew activity = Robolectric.buildActivity(AccountManagerActivityNew.class).setup().get();
        activity.findViewById(com.us.evtavo.R.id.bt_delete_account).performClick();
        Intent steps = waitForStart(activity);
        assertEquals(DeleteAccountActivity.class.getName(), steps.getComponent().getClassName());

        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class, steps).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) delete.findViewById(com.us.evtavo.R.id.cb_agree)).setChecked(true);
        assertTrue(delete.findViewById(com.us.evtavo.R.id.bt_delete_account).isEnabled());
        delete.findViewById(com.us.evtavo.R.id.bt_delete_account).performClick();
        for (int i = 0; i < 250 && delete.getMViewModel().getGetCodeResult().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Integer.valueOf(2), delete.getMViewModel().getGetCodeResult().getValue());
        assertTrue(asked.toString(), asked.get(asked.size() - 1).contains("getVerifyCodeByEmail") && asked.get(asked.size() - 1).contains("email=a%40b.c"));
    }

    /** An account that still holds a device goes to the result screen that says it can't be deleted yet. */
    @Test
    public void anAccountWithADeviceCannotBeDeleted() throws Exception {
        snList = "[{\"device_sn\":\"979860000123\"}]";
        AccountManagerActivityNew activity = Robolectric.buildActivity(AccountManagerActivityNew.class).setup().get();
        activity.findViewById(com.us.evtavo.R.id.bt_delete_account).performClick();
        assertEquals(DeleteAccountResultActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
    }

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

    @After
    public void tearDown() {
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        server.stop(0);
    }
}
