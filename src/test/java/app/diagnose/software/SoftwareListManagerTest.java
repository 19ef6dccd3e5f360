package app.diagnose.software;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.dagger.module.HttpClientModule;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoftwareListManagerTest {
    private final String oldBaseUrl = System.getProperty("api.base.url");
    private final StringBuilder body = new StringBuilder();
    private final List<X431PadDtoSoft> received = new ArrayList<>();
    private HttpServer server;

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        if (event.getEventType() == 17) {
            received.addAll((List<X431PadDtoSoft>) event.getData());
        }
    }

    /** The download screen's software list for a serial number comes from the cloud on api.base.url: only the asked package is kept. */
    @Test
    public void readsTheSoftwareOfTheAskedPackageForTheSerialNumber() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/dataSync/getNewAppSoftList", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] b = new byte[1024];
                for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
                body.append(out.toString("UTF-8"));
            }
            byte[] reply = ("{\"result\":{\"appSoftInfoList\":[{\"softPackageID\":\"BENZ\",\"versionNo\":\"V20.10\"},"
                    + "{\"softPackageID\":\"TOYOTA\",\"versionNo\":\"V30.00\"}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);

        SoftwareListManager.getInstance(RuntimeEnvironment.getApplication()).querySoftware("979860000123", "MAYBACH");
        for (int i = 0; i < 250 && received.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, received.size());
        assertEquals("V20.10", received.get(0).getVersionNo());
        assertTrue(body.toString(), body.indexOf("979860000123") >= 0);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        SoftwareListManager.getInstance(RuntimeEnvironment.getApplication()).clearInstance();
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        server.stop(0);
    }
}
