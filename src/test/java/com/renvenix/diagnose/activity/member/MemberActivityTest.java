package com.renvenix.diagnose.activity.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class MemberActivityTest {
    private HttpServer server;
    private final String oldBaseUrl = System.getProperty("api.base.url");

    /** The membership screen lists the packages the server offers. */
    @Test
    public void listsTheMemberPackages() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/member/getMemberActivity", exchange -> {
            byte[] reply = ("{\"code\":0,\"message\":\"ok\",\"data\":{\"member_list\":[{\"id\":3,\"month\":12,"
                    + "\"pay_price\":59.9,\"total_price\":99.0,\"type\":1}],\"privileged\":[]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        ApplicationConfig.context = RuntimeEnvironment.getApplication();

        MemberActivity activity = Robolectric.buildActivity(MemberActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.us.evtavo.R.id.rv_member_package);
        for (int i = 0; i < 250 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        TextView tips = list.getChildAt(0).findViewById(com.us.evtavo.R.id.tv_tips);
        assertEquals("Original price $99.00", tips.getText().toString());
    }

    @After
    public void tearDown() {
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        server.stop(0);
    }
}
