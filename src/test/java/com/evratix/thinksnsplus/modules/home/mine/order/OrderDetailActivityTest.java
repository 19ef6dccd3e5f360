/*
 * Checks that OrderDetailActivity, opened with an order's JSON as the list passes it, shows the
 * express number once the order is paid. The order is created, read back from getOrderList page 1,
 * and marked paid on the server before the activity starts.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import appserver.AppServerRule;
import com.google.gson.JsonObject;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** An order opened from the list, once paid, shows the express number the server shipped it under. */
    @Test
    public void showsTheOrderAndItsExpressNumber() throws Exception {
        server.signUp("Ann");
        // Creates one order for the package "AUDI", so page 1's first entry is this order.
        server.call("POST", "api/v2/user/createOrder", "soft_package_id", "AUDI");
        // Reads data.data[0] from the list response, the same JSON shape the detail page receives.
        JsonObject order = server.call("POST", "api/v2/user/getOrderList", "page", "1").getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        // Marks the order paid on the server by its order_no, so the server gives it an express
        // number.
        server.server.markPaid(order.get("order_no").getAsString());

        // The order travels as its JSON text under "order_info_data".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("order_info_data", order.toString());
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView express = activity.findViewById(com.us.evtavo.R.id.tv_express_no);
        // Polls until tv_express_no has any text, up to 250 rounds of 20 ms.
        for (int i = 0; i < 250 && express.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The server's express number for an order is "EX" followed by the order's id.
        assertEquals("EX" + order.get("id").getAsString(), express.getText().toString());
    }
}
