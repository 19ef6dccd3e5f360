/*
 * Follows checkout from a one-item cart to the order list against the local app server. The pay
 * screen prices the cart, Pay makes the server store an order, and a fresh order list screen shows
 * that order.
 */
package com.renvenix.diagnose.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.thinksnsplus.modules.home.mine.order.NewOrderListActivity;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431.diag.TestViews;

import java.util.ArrayList;

import appserver.AppServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NewPayActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** Pay on the cart's confirm screen orders its soft for the registered device; the order list shows it unpaid at the catalogue's price. */
    @Test
    public void ordersTheCartAndListsTheOrderUnpaid() throws Exception {
        server.signUp("Ann");
        // Logs in with the device serial, so the order is placed for that device.
        server.call("POST", "", "action", "passport_service.login", "serialNo", "979860000123", "password", "12345678");
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(app).putString("serialNo", "979860000123");
        X431PadDtoSoft soft = new X431PadDtoSoft();
        soft.setSoftId("BMW");
        soft.setSoftPackageID("BMW");
        ArrayList<X431PadDtoSoft> cart = new ArrayList<>();
        // Only the soft and package ids are set; the price checked later comes from the server,
        // not from this object.
        cart.add(soft);

        NewPayActivity pay = Robolectric.buildActivity(NewPayActivity.class,
                new Intent(app, NewPayActivity.class).putExtra("listdata", cart)).setup().get();
        // Waits until the server's price is on screen, so Pay is clicked on a priced cart.
        TestViews.awaitOnMainLooper(() -> TestViews.shows(pay.getWindow().getDecorView(), "$24.90"));
        pay.findViewById(com.us.evtavo.R.id.buy_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Polls because the order reaches the server only after the click's request completes;
        // idling alone does not wait for it.
        TestViews.awaitOnMainLooper(() -> !server.server.stored("orders").isEmpty());

        NewOrderListActivity orders = Robolectric.buildActivity(NewOrderListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(com.fenrerix.video.R.id.recyclerView);
        // The list has no window size of its own, so each poll measures it and lays it out at 1080
        // by 1920 before counting the rows it created.
        TestViews.awaitOnMainLooper(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        // One row, for the one order placed.
        assertEquals(1, list.getChildCount());
        assertTrue(TestViews.shows(list.getChildAt(0), "$24.9"));
        assertTrue(TestViews.shows(list.getChildAt(0), app.getString(com.us.evtavo.R.string.order_status_unpaid)));
    }
}
