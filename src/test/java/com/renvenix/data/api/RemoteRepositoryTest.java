/*
 * Runs RemoteRepository against the in-process AppServerRule server. A user is signed up there,
 * and their id and token are written to the app's preferences as a signed-in session. The bind and
 * list calls are then awaited synchronously through RxJava's blocking view. A second test checks
 * the language-id mapping.
 */
package com.renvenix.data.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.diagnose.model.RegisteredProductsResponse;
import com.renvenix.diagnosemodule.utils.AndroidToLan;
import com.renvenix.framework.cache.PreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServerRule;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** Binding a device sends its serial number and PIN for the signed-in user; it then stands in their registered products. */
    @Test
    public void bindProductRegistersTheDeviceToTheUser() throws Exception {
        // signUp returns the new user's id and token from the test server.
        AuthBean ann = server.signUp("Ann");
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.<Application>getApplication());
        prefs.putString("user_id", String.valueOf(ann.getUser_id()));
        prefs.putString("token", ann.getToken());
        // The finally block blanks both preferences, so later tests in the same process do not
        // start signed in.
        try {
            RemoteRepository repository = new RemoteRepository(new OkHttpClient());
            // toBlocking().first() waits for the single response. A PIN that does not match the
            // serial comes back as code 655 in the response rather than as an error, and a
            // matching PIN comes back as code 0.
            CommonResponse wrongPin = repository.bindProduct("979860000123", "4321", "EzDiag").toBlocking().first();
            assertEquals(655, wrongPin.getCode());
            CommonResponse bound = repository.bindProduct("979860000123", "12345678", "EzDiag").toBlocking().first();
            assertEquals(0, bound.getCode());

            // After the successful bind the user's list holds exactly this one device, so the
            // refused attempt registered nothing.
            RegisteredProductsResponse products = repository.fetchRegisteredProducts().toBlocking().first();
            assertEquals(1, products.getProductDTOs().size());
            assertEquals("979860000123", products.getProductDTOs().get(0).getSerialNo());
        } finally {
            prefs.putString("user_id", "");
            prefs.putString("token", "");
        }
    }

    @Test
    public void chineseHasItsOwnLanguageIdAndEveryOtherLanguageTheDefault() {
        // Only "zh" has its own id here; another language such as "de" gets the default "1001".
        assertEquals("1002", AndroidToLan.getLanId("zh"));
        assertEquals("1001", AndroidToLan.getLanId("de"));
    }
}
