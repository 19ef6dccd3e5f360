package com.renvenix.diagnose.activity.shop.comment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.renvenix.x431.diag.TestViews.shows;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
public class ShopCommentListActivityTest {
    private HttpServer server;
    private final StringBuilder query = new StringBuilder();
    private final String oldBaseUrl = System.getProperty("api.base.url");

    /** "See all" of a soft's detail page: the list asks the server for the package's comments and shows them. */
    @Test
    public void showsTheCommentsOfTheSoftPackage() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/user/getPointCommentList", exchange -> {
            query.append(exchange.getRequestURI().getRawQuery());
            byte[] reply = ("{\"code\":0,\"data\":{\"avg\":\"4.5\",\"count\":1,\"list\":[{\"id\":7,\"user_id\":\"3\","
                    + "\"user_name\":\"Ann\",\"point\":4,\"comment\":\"Works on my car\",\"create_time\":1700000000}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        ApplicationConfig.context = RuntimeEnvironment.getApplication();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopCommentListActivity.class)
                .putExtra("comment_soft_package_id", "BENZ");
        ShopCommentListActivity activity = Robolectric.buildActivity(ShopCommentListActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 250 && !shows(root, "Works on my car"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(query.toString(), query.indexOf("soft_package_id=BENZ") >= 0);
        assertTrue(shows(root, "Works on my car"));
        assertTrue(shows(root, "Ann"));
    }

    @After
    public void tearDown() {
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        server.stop(0);
    }
}
