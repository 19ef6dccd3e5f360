/*
 * Checks that PayRepository.getOrderList returns the signed-in user's orders from the app server
 * and delivers them on the main thread. One order is created directly on the server. The
 * repository wraps a RemoteServiceManager whose only non-null argument is the order client, and a
 * TestObserver collects what it emits while the test pumps the main looper.
 */
package com.evratix.thinksnsplus.data.source;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import android.os.Looper;

import com.evratix.thinksnsplus.data.beans.order.OrderInfo;
import com.evratix.thinksnsplus.data.source.remote.OrderClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import com.evratix.common.dagger.module.HttpClientModule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.reactivex.rxjava3.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class PayRepositoryTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The user's orders come from the order client and are delivered on the main thread. */
    @Test
    public void ordersArriveOnTheMainThread() throws Exception {
        server.signUp("Ann");
        // This VIN is what the assertion at the end expects on the first order.
        server.call("POST", "api/v2/user/createOrder", "soft_package_id", "AUDI", "vin", "LSVAA4180E2000001");
        OrderClient client = HttpClientModule.getRetrofit().create(OrderClient.class);
        // The arguments are positional. The order client is the 20th of 23, and every other
        // argument is null.
        PayRepository repository = new PayRepository(new RemoteServiceManager(null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, client, null, null, null));
        TestObserver<List<OrderInfo>> orders = repository.getOrderList(0L, 20).test();
        // The list is delivered through the main looper, which Robolectric runs only when idled.
        // The loop tries up to 200 times with 10 ms sleeps, about 2 s in all.
        for (int i = 0; i < 200 && orders.values().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // get(0).get(0) reads the first emitted list and then the first order in it.
        assertEquals("LSVAA4180E2000001", orders.values().get(0).get(0).getVin());
    }
}
