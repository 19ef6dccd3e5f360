package com.renvenix.diagnose.utils.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evratix.baseproject.eventbus.CommonEvent;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.framework.cache.ConfigKeys;
import com.renvenix.framework.cache.PreferenceHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoftUpdateCheckerTest {
    private final StringBuilder request = new StringBuilder();
    private final List<CommonEvent> events = new ArrayList<>();
    private HttpServer server;

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        events.add(event);
    }

    /** Checking a car's software asks the configured update service for the serial number's latest softs and posts the asked package. */
    @Test
    public void postsTheLatestSoftOfTheAskedPackage() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/services/x431PadDiagSoftService", exchange -> {
            request.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<ns:queryLatestDiagSoftsForEzDiagResponse xmlns:ns=\"urn:x\"><return><code>0</code><message>ok</message>"
                    + soft("VW", "V21.30") + soft("TOYOTA", "V30.00")
                    + "</return></ns:queryLatestDiagSoftsForEzDiagResponse></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(app).putString(ConfigKeys.DIAG_SOFT_EZDIAG_SERVICE_URL,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/services/x431PadDiagSoftService");
        EventBus.getDefault().register(this);

        SoftUpdateChecker.getInstance(app).startQuery("979860000123", "TOYOTA", false);
        for (int i = 0; i < 250 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(17, events.get(0).getEventType());
        List<X431PadDtoSoft> softs = (List<X431PadDtoSoft>) events.get(0).getData();
        assertEquals(1, softs.size());
        assertEquals("TOYOTA", softs.get(0).getSoftPackageID());
        assertEquals("V30.00", softs.get(0).getVersionNo());
        assertTrue(request.toString(), request.indexOf("979860000123</") > 0);
    }

    private static String soft(String packageId, String version) {
        return "<x431PadSoftList><softPackageID>" + packageId + "</softPackageID><versionNo>" + version
                + "</versionNo><fileSize>1024</fileSize><lanId>1001</lanId><softId>1</softId></x431PadSoftList>";
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        SoftUpdateChecker.getInstance(RuntimeEnvironment.getApplication()).release();
        server.stop(0);
    }
}
