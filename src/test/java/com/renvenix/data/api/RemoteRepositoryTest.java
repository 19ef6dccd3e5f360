package com.renvenix.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.diagnose.service.ActivationRequest;
import com.renvenix.diagnosemodule.utils.AndroidToLan;
import com.renvenix.framework.cache.PreferenceHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class RemoteRepositoryTest {

    /** Binding a device sends its serial number and PIN to the address set for it and reads the reply. */
    @Test
    public void bindProductPostsToTheConfiguredService() throws Exception {
        StringBuilder form = new StringBuilder();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/bind", exchange -> {
            form.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = "{\"code\":0,\"message\":\"bound\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PreferenceHelper.getInstance(app).putString(ActivationRequest.BIND_PRODUCT_URL,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/bind");
            CommonResponse response = new RemoteRepository(new OkHttpClient())
                    .bindProduct("986190000123", "4321", "EzDiag").toBlocking().first();
            assertEquals("bound", response.getMessage());
            assertTrue(form.toString(), form.indexOf("serialNo=986190000123") >= 0 && form.indexOf("password=4321") >= 0);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void chineseHasItsOwnLanguageIdAndEveryOtherLanguageTheDefault() {
        assertEquals("1002", AndroidToLan.getLanId("zh"));
        assertEquals("1001", AndroidToLan.getLanId("de"));
    }
}
