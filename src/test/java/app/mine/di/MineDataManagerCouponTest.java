/*
 * Checks that the Mine presenter's getCoupon call goes through a real Retrofit client to the local
 * test server and hands the returned share code to the view. The rule starts the server and signs
 * a user up. The presenter is built by its Dagger factory with a proxy view that records the code.
 * The test then pumps the main looper until the asynchronous reply lands.
 */
package app.mine.di;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import android.os.Looper;

import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.evratix.thinksnsplus.modules.home.mine.MineContract;

import com.evratix.common.dagger.module.HttpClientModule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

import app.di.factory.UserInfoRepository2;
import dagger.internal.MembersInjectors;

@RunWith(RobolectricTestRunner.class)
public class MineDataManagerCouponTest {
    /**
     * Starts a fresh server before the test, and afterwards restores api.base.url and clears the
     * cached Retrofit again.
     */
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The Mine tab's rewards entry gets the user's coupon code from the server. */
    @Test
    public void getCouponHandsTheCodeToTheTab() throws Exception {
        // signUp keeps the user signed in, both in the rule and in the app's stored auth. The id
        // is kept to build the expected code.
        long ann = server.signUp("Ann").getUser_id();
        // Called after the rule has cleared the cached Retrofit and pointed api.base.url at the
        // test server.
        UserInfoClient client = HttpClientModule.getRetrofit().create(UserInfoClient.class);
        // Only the user-info client slot is filled and all other collaborators are null, so this
        // test depends on getCoupon needing only that client.
        RemoteServiceManager manager = new RemoteServiceManager(null, null, null, null, client, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // A one-element array lets the proxy lambda write the code it captures.
        String[] code = new String[1];
        MineContract.View view = (MineContract.View) Proxy.newProxyInstance(MineContract.View.class.getClassLoader(),
                new Class<?>[]{MineContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getShareCodeSuceess")) code[0] = (String) args[0];
                    return null;
                });
        MineDataManager_Factory.create(MembersInjectors.noOp(), () -> view,
                () -> new UserInfoRepository2(manager)).get().getCoupon();
        // Waits up to 250 rounds of 20 ms, about five seconds. Each round idles the main looper so
        // callbacks posted there run, and the loop stops as soon as a code has arrived.
        for (int i = 0; i < 250 && code[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The expected code is "SHARE" followed by the signed-up user's id, e.g. id 7 gives
        // "SHARE7".
        assertEquals("SHARE" + ann, code[0]);
    }
}
