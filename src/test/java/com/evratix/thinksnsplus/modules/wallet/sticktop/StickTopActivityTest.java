package com.evratix.thinksnsplus.modules.wallet.sticktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.dagger.module.HttpClientModule;
import com.sun.net.httpserver.HttpServer;
import com.us.evtavo.R;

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
public class StickTopActivityTest {
    private HttpServer server;
    private final StringBuilder query = new StringBuilder();
    private final String oldBaseUrl = System.getProperty("api.base.url");

    /** Pinning a feed for 5 days at 3 a day shows the total 15 and sends days and amount. */
    @Test
    public void pinsTheFeedForTheChosenDays() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/stickTop", exchange -> {
            query.append(exchange.getRequestURI().getRawQuery());
            byte[] reply = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        ApplicationConfig.context = RuntimeEnvironment.getApplication();

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        StickTopFragment.start(caller, "dynamic", 7L);
        StickTopActivity activity = Robolectric.buildActivity(StickTopActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.rb_two).performClick();
        ((EditText) activity.findViewById(R.id.et_top_input)).setText("3");
        assertEquals("15", ((EditText) activity.findViewById(R.id.et_top_total)).getText().toString());
        activity.findViewById(R.id.bt_top).performClick();
        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertTrue(query.toString(), query.indexOf("type=dynamic&id=7&amount=3&day=5") >= 0);
    }

    @After
    public void tearDown() {
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        server.stop(0);
    }
}
