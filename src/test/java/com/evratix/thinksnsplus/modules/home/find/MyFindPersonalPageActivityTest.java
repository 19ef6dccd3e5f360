package com.evratix.thinksnsplus.modules.home.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.us.evtavo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** A user's page (MainFragment's head icon, a follower row) shows the user and, in its first tab, the feeds the server gives for that user. */
@RunWith(RobolectricTestRunner.class)
public class MyFindPersonalPageActivityTest {
    private HttpServer server;
    private final StringBuilder query = new StringBuilder();
    private final String oldBaseUrl = System.getProperty("api.base.url");

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        ApplicationConfig.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void personalPageListsTheUsersFeeds() throws Exception {
        server.createContext("/api/v2/feeds/getUserDynamicListV2", exchange -> {
            query.append(exchange.getRequestURI().getRawQuery());
            byte[] reply = "[{\"id\":1,\"feed_content\":\"Coast road\",\"user\":{\"name\":\"Bo\"}}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MyFindPersonalPageFragment.startPersonalPage(caller, new Gson().fromJson(
                "{\"user_id\":7,\"name\":\"Bo\",\"extra\":{\"followers_count\":2,\"followings_count\":3}}", UserInfoBean.class));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(MyFindPersonalPageActivity.class, intent).setup().get();
        TextView content = null;
        for (int i = 0; i < 250 && content == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            content = page.findViewById(R.id.tv_content);
        }

        assertEquals("Bo", ((TextView) page.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("Coast road", content.getText().toString());
        assertTrue(query.toString(), query.indexOf("user_id=7") >= 0);
    }

    @After
    public void tearDown() {
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        server.stop(0);
    }
}
