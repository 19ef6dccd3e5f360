package com.evratix.thinksnsplus.modules.home.mine.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.dagger.module.HttpClientModule;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    private HttpServer server;
    private final String oldBaseUrl = System.getProperty("api.base.url");

    /** An order opened from the list shows its state and the express number the server gives for it. */
    @Test
    public void showsTheOrderAndItsExpressNumber() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/api/v2/user/getOrderInfo", "{\"express_no\":\"EX123\",\"shipment_enterprise\":2}");
        serve("/api/v2/user/getPhysicalInfo", "{}");
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        ApplicationConfig.context = RuntimeEnvironment.getApplication();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("order_info_data", "{\"id\":7,\"status\":0,\"pay_price\":19.9,\"created_at\":\"2026-12-14\"}");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView express = activity.findViewById(com.us.evtavo.R.id.tv_express_no);
        for (int i = 0; i < 250 && express.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("EX123", express.getText().toString());
        assertEquals("Unpaid", ((TextView) activity.findViewById(com.us.evtavo.R.id.tv_order_state)).getText().toString());
    }

    private void serve(String path, String data) {
        server.createContext(path, exchange -> {
            byte[] reply = ("{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
    }

    @After
    public void tearDown() {
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        server.stop(0);
    }
}
