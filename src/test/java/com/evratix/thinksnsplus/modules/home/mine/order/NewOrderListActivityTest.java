package com.evratix.thinksnsplus.modules.home.mine.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class NewOrderListActivityTest {
    private HttpServer server;
    private final String oldBaseUrl = System.getProperty("api.base.url");

    /** The Mine tab's orders entry lists the user's orders from the server: an unpaid one shows its price. */
    @Test
    public void listsTheOrdersFromTheServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/api/v2/user/getOrderList", "{\"data\":[{\"id\":7,\"status\":0,\"pay_price\":19.9,\"created_at\":\"2026-12-14\"}]}");
        serve("/api/v2/user/getSnList", "{\"list\":[]}");
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        ApplicationConfig.context = RuntimeEnvironment.getApplication();

        NewOrderListActivity activity = Robolectric.buildActivity(NewOrderListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.fenrerix.video.R.id.recyclerView);
        for (int i = 0; i < 250 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
        }
        TextView price = list.getChildAt(0).findViewById(com.us.evtavo.R.id.tv_order_price);
        assertEquals("$19.9", price.getText().toString());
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
