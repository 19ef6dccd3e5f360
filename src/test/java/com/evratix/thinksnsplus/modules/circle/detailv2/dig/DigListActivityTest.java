package com.evratix.thinksnsplus.modules.circle.detailv2.dig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.information.infodetails.InfoDetailsActivity;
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
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DigListActivityTest {
    private HttpServer server;
    private final StringBuffer requests = new StringBuffer();
    private final String oldBaseUrl = System.getProperty("api.base.url");

    /** Feed detail -> "Likes": the users who liked the feed; Follow on one asks the server to follow that user. */
    @Test
    public void theLikersOfAFeedAreListedAndCanBeFollowed() throws Exception {
        startServer();
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent().putExtra("feed_id", 5L)).setup().get();
        detail.findViewById(R.id.tv_dig_list).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DigListActivity.class.getName(), next.getComponent().getClassName());

        DigListActivity digList = Robolectric.buildActivity(DigListActivity.class, next).setup().get();
        RecyclerView list = digList.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(requests.toString(), requests.indexOf("GET /api/v2/feeds/getDynamicDigListV2?feed_id=5") >= 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Bo", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(0).findViewById(R.id.tv_follow).performClick();
        waitFor(() -> requests.indexOf("followUser") >= 0);
        assertTrue(requests.toString(), requests.indexOf("PUT /api/v2/user/followUser/9") >= 0);
    }

    /** The like list of a news article asks the news likes (the type the detail page gives). */
    @Test
    public void theLikersOfANewsArticleComeFromTheNewsLikes() throws Exception {
        startServer();
        InfoDetailsActivity detail = Robolectric.buildActivity(InfoDetailsActivity.class,
                new Intent().putExtra("info_id", 4L)).setup().get();
        detail.findViewById(R.id.tv_dig_list).performClick();
        Robolectric.buildActivity(DigListActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        waitFor(() -> requests.indexOf("getInfoDigListV2") >= 0);
        assertTrue(requests.toString(), requests.indexOf("GET /api/v2/news/getInfoDigListV2?news_id=4") >= 0);
    }

    private void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.append(exchange.getRequestMethod()).append(' ').append(path).append('?')
                    .append(exchange.getRequestURI().getRawQuery()).append('\n');
            byte[] reply = (path.endsWith("getDynamicDigListV2") ? "[{\"user_id\":9,\"name\":\"Bo\"}]" : "{}")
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

    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() {
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        server.stop(0);
    }
}
