/*
 * Exercises BaseService against the AppServerRule server. SOAP requests are built, given a header
 * from the user_id and token in preferences, and sent to the user-service address from config.
 * With the real token a call returns code 0, while a changed token raises LauncHttpException with
 * code -1. This is checked both through the separate steps in call and through callSoapService.
 * Each test clears user_id and token in finally, so later tests do not inherit them.
 */
package com.renvenix.diagnose.module.base;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.renvenix.diagnose.utils.LauncHttpException;
import com.renvenix.framework.cache.ConfigKeys;
import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseServiceTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** A SOAP call goes to the configured address with a header signed by the user's token; a wrong token is refused. */
    @Test
    public void callsTheConfiguredSoapServiceWithASignedHeader() throws Exception {
        AuthBean ann = server.signUp("Ann");
        // Sends a passport_service.login action for the same serial number that the SOAP request
        // asks about below.
        server.call("POST", "", "action", "passport_service.login", "serialNo", "979860000123", "password", "12345678");
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        // The header's signature depends on user_id and token stored here, which is why changing
        // the token alone turns success into refusal.
        prefs.putString("user_id", String.valueOf(ann.getUser_id()));

        prefs.putString("token", ann.getToken());
        assertEquals(0, call(app).getCode());
        // Prefixing "not" keeps the token's form but makes it wrong.
        prefs.putString("token", "not" + ann.getToken());
        try {
            call(app);
            // This line is reached only if no exception was thrown; an AssertionError is not a
            // LauncHttpException, so it passes the catch and fails the test.
            throw new AssertionError("a call signed with another token was answered");
        } catch (LauncHttpException expired) {
            assertEquals(-1, expired.code);
        } finally {
            prefs.putString("user_id", "");
            prefs.putString("token", "");
        }
    }

    /** A call through callSoapService that the server refuses (another token) reaches the caller as the expired login. */
    @Test
    public void aRefusedSoapServiceCallReachesTheCallerAsTheExpiredLogin() throws Exception {
        AuthBean ann = server.signUp("Ann");
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper prefs = PreferenceHelper.getInstance(app);
        prefs.putString("user_id", String.valueOf(ann.getUser_id()));
        prefs.putString("token", "not" + ann.getToken());
        BaseService service = new BaseService(app);
        SafeSoapObject rpc = service.createSoapObject("getUserInfoBySerialNo");
        rpc.addProperty("serialNo", "979860000123");
        try {
            // callSoapService builds the envelope, sends it and parses the reply in one call, so
            // the refusal must surface from it as the same LauncHttpException.
            service.callSoapService(service.getConfigValue(ConfigKeys.SYS_USER_SERVICE_URL), rpc, service.buildHeader(rpc));
            throw new AssertionError("a call signed with another token was answered");
        } catch (LauncHttpException expired) {
            assertEquals(-1, expired.code);
        } finally {
            prefs.putString("user_id", "");
            prefs.putString("token", "");
        }
    }

    /**
     * Builds a getUserInfoBySerialNo request step by step: an envelope from the header and rpc, a
     * send with an empty SOAP action, and a parse of the reply into CommonResponse. The extra
     * empty property checks that an empty value does not break signing or sending.
     */
    private static CommonResponse call(Application app) throws Exception {
        BaseService service = new BaseService(app);
        SafeSoapObject rpc = service.createSoapObject("getUserInfoBySerialNo");
        rpc.addProperty("serialNo", "979860000123");
        rpc.addProperty("empty", "");
        SoapSerializationEnvelope envelope = service.buildSoapEnvelope(service.buildHeader(rpc), rpc);
        service.createRequest(service.getConfigValue(ConfigKeys.SYS_USER_SERVICE_URL)).call("", envelope);
        return service.parseSoapResponseWithKeys(CommonResponse.class, envelope);
    }
}
