package com.evratix.thinksnsplus.modules.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.dagger.module.HttpClientModule;
import com.renvenix.diagnose.activity.community.CommunityReportActivity;
import com.sun.net.httpserver.HttpServer;
import com.us.evtavo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ReportDialogTest {
    private HttpServer server;
    private final String oldBaseUrl = System.getProperty("api.base.url");
    private volatile String sent;

    /** "Report" in a user's menu opens the report screen for that user, which sends the written reason with the user's id. */
    @Test
    public void reportOpensTheReportScreenThatSendsTheReason() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/member/sendReport", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            sent = body.toString(StandardCharsets.UTF_8.name());
            byte[] reply = "{\"code\":0,\"message\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        ApplicationConfig.context = RuntimeEnvironment.getApplication();

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ReportDialog dialog = new ReportDialog(page, 42L, null);
        dialog.findViewById(R.id.cl_report).performClick();
        Intent report = shadowOf(page).getNextStartedActivity();
        assertEquals(CommunityReportActivity.class.getName(), report.getComponent().getClassName());

        CommunityReportActivity screen = Robolectric.buildActivity(CommunityReportActivity.class, report).setup().get();
        ((EditText) screen.findViewById(R.id.et_report_describe)).setText("spam");
        screen.findViewById(R.id.tv_report_send).performClick();
        for (int i = 0; i < 250 && sent == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(sent, sent.contains("other_id=42") && sent.contains("describe=spam") && sent.contains("type=2"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
    }
}
