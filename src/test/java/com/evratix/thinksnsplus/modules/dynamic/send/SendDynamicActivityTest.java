package com.evratix.thinksnsplus.modules.dynamic.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeActivity;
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
public class SendDynamicActivityTest {
    private HttpServer server;
    private final StringBuilder query = new StringBuilder();
    private final String oldBaseUrl = System.getProperty("api.base.url");

    /** Post button -> type chooser -> text post: the editor posts the typed text and closes. */
    @Test
    public void theTextPostChosenIsPosted() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/feeds/sendDynamic", exchange -> {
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

        Activity chooser = Robolectric.buildActivity(SelectDynamicTypeActivity.class).setup().get();
        chooser.findViewById(R.id.tv_send_words).performClick();
        Intent next = shadowOf(chooser).getNextStartedActivity();
        assertEquals(SendDynamicActivity.class.getName(), next.getComponent().getClassName());

        SendDynamicActivity editor = Robolectric.buildActivity(SendDynamicActivity.class, next).setup().get();
        ((EditText) ((ViewGroup) editor.findViewById(R.id.et_dynamic_content)).getChildAt(0)).setText("Hello road");
        editor.findViewById(com.evratix.baseproject.R.id.tv_toolbar_right).performClick();
        for (int i = 0; i < 250 && !editor.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(editor.isFinishing());
        assertTrue(query.toString(), query.indexOf("feed_content=Hello%20road") >= 0);
    }

    @After
    public void tearDown() {
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        server.stop(0);
    }
}
