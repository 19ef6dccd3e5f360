package com.renvenix.diagnose.activity.purchase;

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
public class VehiclePurchaseActivityTest {
    private HttpServer server;
    private final StringBuilder query = new StringBuilder();
    private final String oldBaseUrl = System.getProperty("api.base.url");

    /** The Mine tab's purchase entry: the screen asks the server for the vehicle's products and lists them with their price. */
    @Test
    public void showsTheProductsOfTheVehicle() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/user/getProductDetail", exchange -> {
            query.append(exchange.getRequestURI().getRawQuery());
            byte[] reply = ("{\"is_tcode\":0,\"credit\":[{\"sum\":0}],\"product\":[{\"product_time\":\"12 months\",\"e_start\":\"\",\"e_end\":\"\","
                    + "\"product_price\":49.5,\"original_price\":60,\"tax\":0,\"freight\":0}]}")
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

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehiclePurchaseActivity.class)
                .putExtra("carMake", "BMW").putExtra("vin", "12345688901122311")
                .putExtra("carModel", "X3").putExtra("carYear", "2016").putExtra("product_name", 1);
        VehiclePurchaseActivity activity = Robolectric.buildActivity(VehiclePurchaseActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 250 && !shows(root, "12 months"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(query.toString(), query.indexOf("vin=12345688901122311") >= 0);
        assertTrue(shows(root, "VIN:12345688901122311"));
        assertTrue(shows(root, "12 months"));
    }

    @After
    public void tearDown() {
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        if (server != null) server.stop(0);
    }
}
