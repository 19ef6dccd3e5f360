/*
 * Checks BaseDynamicRepository.checkOrder against the app server before and after an order is
 * paid. A brainToken request stores an order for VIN123 and device 979860000123. The check is then
 * made twice, once before and once after the server marks that order paid. The check helper blocks
 * by pumping the main looper and also asserts which thread received the answer.
 */
package com.evratix.thinksnsplus.data.source.repository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.evratix.thinksnsplus.data.source.remote.DiagnoseClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appserver.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class BaseDynamicRepositoryTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** An order check of a car answers on the main thread: "1002" (to be purchased) until an order of that product for the car is paid, then "1". */
    @Test
    public void checkOrderTellsWhetherTheCarsProductIsPaid() throws Exception {
        server.signUp("Ann");
        // Product name "1" and car make "BMW" match the first and fourth arguments that check
        // passes to checkOrder.
        server.call("POST", "api/v2/brainToken", "vin", "VIN123", "device_sn", "979860000123", "product_name", "1",
                "product_time", "12 months", "car_make", "BMW");
        DiagnoseClient client = HttpClientModule.getRetrofit().create(DiagnoseClient.class);
        // The diagnose client is the 19th of 23 positional arguments, and every other argument is
        // null.
        RemoteServiceManager manager = new RemoteServiceManager(null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, client, null, null, null, null);

        assertEquals("1002", check(manager).getMessage());
        // The order paid is the first stored order, found by its order_no.
        server.server.markPaid(server.server.stored("orders").get(0).get("order_no").getAsString());
        assertEquals("1", check(manager).getMessage());
    }

    /**
     * Subscribes once and polls up to 250 times at 20 ms (about 5 s), idling the main looper each
     * round. It fails unless the answer came on that looper's thread.
     */
    private static MessageResponse check(RemoteServiceManager manager) throws Exception {
        // One-element arrays let the lambda write results, since it can only capture effectively
        // final locals.
        MessageResponse[] answer = new MessageResponse[1];
        Thread[] thread = new Thread[1];
        new BaseDynamicRepository(manager).checkOrder("1", "VIN123", "979860000123", "BMW", "2020", "X5")
                .subscribe(r -> { answer[0] = r; thread[0] = Thread.currentThread(); });
        for (int i = 0; i < 250 && answer[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If no answer came, thread[0] is null and this assertion fails as well.
        assertEquals(Looper.getMainLooper().getThread(), thread[0]);
        return answer[0];
    }
}
