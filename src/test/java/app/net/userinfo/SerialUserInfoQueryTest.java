package app.net.userinfo;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.renvenix.framework.cache.ConfigKeys;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.x431pro.module.mine.model.UserInfoResultResponse;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SerialUserInfoQueryTest {

    /** The account of a serial number is asked from the configured user service. */
    @Test
    public void readsTheAccountOfASerialNumber() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/services/sysUserService", exchange -> {
            byte[] reply = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<ns:getUserInfoBySerialNoResponse xmlns:ns=\"urn:x\"><return><code>0</code><cc>77</cc><userName>demo</userName>"
                    + "</return></ns:getUserInfoBySerialNoResponse></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PreferenceHelper.getInstance(app).putString(ConfigKeys.SYS_USER_SERVICE_URL,
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/services/sysUserService");
            UserInfoResultResponse response = new SerialUserInfoQuery(app).queryUserInfo("986190000123");
            assertEquals("77", response.getCc());
            assertEquals("demo", response.getUserName());
        } finally {
            server.stop(0);
        }
    }
}
