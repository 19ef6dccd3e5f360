package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    private HttpServer server;
    private final StringBuilder query = new StringBuilder();
    private final String oldBaseUrl = System.getProperty("api.base.url");

    /** The notification screen asks the server for page 1 and lists what comes back. */
    @Test
    public void showsTheFirstPageOfNotifications() throws Exception {
        serve("/api/get/notifications", "{\"current_page\":1,\"last_page\":1,\"data\":[{\"type\":1,"
                + "\"msg_title\":\"Service notice\",\"content\":\"Update ready\",\"created_at\":\"2026-12-14 10:00:00\"}]}");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.us.evtavo.R.id.rv_notification);
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            return list.getChildCount() > 0;
        });
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = list.getChildAt(0).findViewById(com.us.evtavo.R.id.tv_title);
        assertEquals("Service notice", title.getText().toString());
        assertTrue(query.toString(), query.indexOf("page=1") >= 0);
    }

    private void serve(String path, String data) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            query.append(exchange.getRequestURI().getRawQuery());
            byte[] reply = ("{\"code\":0,\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() {
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        server.stop(0);
    }
}
