package com.evratix.thinksnsplus.modules.edit_userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.thinksnsplus.data.source.cache.base.BaseDaoCache;
import com.sun.net.httpserver.HttpServer;
import com.zhy.view.flowlayout.TagFlowLayout;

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
public class UserInfoTagsTest {
    private final String oldBaseUrl = System.getProperty("api.base.url");
    private HttpServer server;

    /** The profile screen shows the user's tags from the server and keeps them as the user's own. */
    @Test
    public void showsAndKeepsTheUsersTags() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/user/tags", exchange -> {
            byte[] reply = "[{\"id\":3,\"name\":\"Mechanic\"},{\"id\":5,\"name\":\"Racer\"}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);

        UserInfoActivityNew activity = Robolectric.buildActivity(UserInfoActivityNew.class).setup().get();
        TagFlowLayout tags = activity.findViewById(com.us.evtavo.R.id.fl_tags);
        for (int i = 0; i < 250 && tags.getChildCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, tags.getChildCount());
        assertTrue(((TextView) findText(tags.getChildAt(0))).getText().toString().contains("Mechanic"));
        assertEquals(View.GONE, activity.findViewById(com.us.evtavo.R.id.tv_tag_hint).getVisibility());
        assertTrue(BaseDaoCache.session(RuntimeEnvironment.getApplication()).getUserTagBeanDao().load(5L).getMine_has());
    }

    private static View findText(View view) {
        if (view instanceof TextView) return view;
        return findText(((android.view.ViewGroup) view).getChildAt(0));
    }

    @After
    public void tearDown() {
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        if (server != null) server.stop(0);
    }
}
