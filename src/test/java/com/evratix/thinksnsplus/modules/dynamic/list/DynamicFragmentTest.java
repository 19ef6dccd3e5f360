package com.evratix.thinksnsplus.modules.dynamic.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.dagger.module.HttpClientModule;
import com.sun.net.httpserver.HttpServer;
import com.us.evtavo.R;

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
public class DynamicFragmentTest {
    private HttpServer server;
    private final StringBuilder query = new StringBuilder();
    private final String oldBaseUrl = System.getProperty("api.base.url");

    /** A feed list asks the server for the first page of its type and shows each feed's author and text; a guest reporting a feed from its menu is asked to sign in. */
    @Test
    public void showsTheFirstPageOfItsType() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/feeds/getDynamicListV2", exchange -> {
            query.append(exchange.getRequestURI().getRawQuery());
            byte[] reply = "[{\"id\":7,\"feed_content\":\"First ride\",\"created_at\":\"2026-12-14 10:00:00\",\"user\":{\"name\":\"Ann\"}}]"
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

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DynamicFragment feed = DynamicFragment.newInstance("hot", null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = feed.getView().findViewById(com.evratix.baseproject.R.id.swipe_target);
        for (int i = 0; i < 250 && list.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("First ride", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertTrue(query.toString(), query.indexOf("type=hot") >= 0);

        // Long press: the menu of another user's feed; its last entry reports the feed, which asks a guest to sign in.
        list.getChildAt(0).performLongClick();
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(4, menu.getListView().getCount());
        shadowOf(menu.getListView()).performItemClick(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.evratix.thinksnsplus.modules.login.LoginActivityNew.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void tearDown() {
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        server.stop(0);
    }
}
