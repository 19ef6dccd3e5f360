package com.renvenix.diagnose.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.renvenix.framework.cache.ConfigKeys;
import com.renvenix.framework.cache.PreferenceHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.config2.Md5Util;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseServiceTest {

    /** A SOAP call goes to the configured address with a signed header, and its reply is read into a bean. */
    @Test
    public void callsTheConfiguredSoapServiceWithASignedHeader() throws Exception {
        final StringBuilder request = new StringBuilder();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/services/sysUserService", exchange -> {
            request.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<ns:getUserInfoBySerialNoResponse xmlns:ns=\"urn:x\"><return><code>0</code><message>ok</message>"
                    + "</return></ns:getUserInfoBySerialNoResponse></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PreferenceHelper prefs = PreferenceHelper.getInstance(app);
            prefs.putString(ConfigKeys.SYS_USER_SERVICE_URL,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/services/sysUserService");
            prefs.putString("user_id", "1001");
            prefs.putString("token", "t0k3n");

            BaseService service = new BaseService(app);
            SafeSoapObject rpc = service.createSoapObject("getUserInfoBySerialNo");
            rpc.addProperty("serialNo", "986190000123");
            rpc.addProperty("empty", "");
            SoapSerializationEnvelope envelope = service.buildSoapEnvelope(service.buildHeader(rpc), rpc);
            service.createRequest(service.getConfigValue(ConfigKeys.SYS_USER_SERVICE_URL)).call("", envelope);
            CommonResponse response = service.parseSoapResponseWithKeys(CommonResponse.class, envelope);

            assertEquals(0, response.getCode());
            assertEquals("ok", response.getMessage());
            assertTrue(request.toString(), request.indexOf("1001</") > 0);
            assertTrue(request.toString(), request.indexOf(Md5Util.md5("986190000123t0k3n") + "</") > 0);
            assertTrue(request.indexOf("empty") < 0);
        } finally {
            server.stop(0);
        }
    }
}
