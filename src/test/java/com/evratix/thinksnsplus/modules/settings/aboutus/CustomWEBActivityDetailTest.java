package com.evratix.thinksnsplus.modules.settings.aboutus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.dagger.module.HttpClientModule;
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

/** The advert/route links CustomWEBActivity sends to a detail screen show that item, read from the community API. */
@RunWith(RobolectricTestRunner.class)
public class CustomWEBActivityDetailTest {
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
    public void feedLinkShowsTheFeed() throws Exception {
        serve("/api/v2/feeds/getDynamicDetailBeanV2", "{\"id\":9,\"feed_content\":\"Coast road\",\"user\":{\"name\":\"Bo\"}}");
        Activity page = open("https://example.org/advert_dynamic/9");
        assertEquals("Coast road", textOf(page, R.id.tv_content));
        assertEquals("Bo", textOf(page, R.id.tv_name));
        assertTrue(query.toString(), query.indexOf("feed_id=9") >= 0);
    }

    @Test
    public void newsLinkShowsTheArticle() throws Exception {
        serve("/api/v2/news/getInfoDetail", "{\"id\":4,\"title\":\"New scan tool\",\"content\":\"It reads all modules\"}");
        Activity page = open("https://example.org/advert_info/4");
        assertEquals("It reads all modules", textOf(page, R.id.tv_content));
        assertEquals("New scan tool", textOf(page, R.id.tv_title));
        assertTrue(query.toString(), query.indexOf("news_id=4") >= 0);
    }

    @Test
    public void answerLinkShowsTheAnswer() throws Exception {
        serve("/api/v2/qa/getAnswerDetail", "{\"id\":3,\"body\":\"Check the fuse first\",\"user\":{\"name\":\"Cy\"}}");
        Activity page = open("https://example.org/advert_answer/3");
        assertEquals("Check the fuse first", textOf(page, R.id.tv_content));
        assertEquals("Cy", textOf(page, R.id.tv_name));
        assertTrue(query.toString(), query.indexOf("answer_id=3") >= 0);
    }

    @Test
    public void questionLinkShowsTheQuestionAndItsAnswers() throws Exception {
        serve("/api/v2/qa/getQuestionDetail", "{\"id\":6,\"subject\":\"Why is the light on?\"}");
        serve("/api/v2/qa/getAnswerList", "[{\"id\":1,\"body\":\"Loose cap\"},{\"id\":2,\"body\":\"O2 sensor\"}]");
        Activity page = open("https://example.org/advert_question/6");
        assertEquals("Loose cap\nO2 sensor", textOf(page, R.id.tv_content));
        assertEquals("Why is the light on?", textOf(page, R.id.tv_title));
        assertTrue(query.toString(), query.indexOf("question_id=6") >= 0);
    }

    @Test
    public void circlePostLinkShowsThePostAndItsComments() throws Exception {
        serve("/api/v2/groups/getPostDetail", "{\"id\":8,\"group_id\":2,\"title\":\"Winter tyres\",\"body\":\"Which brand?\"}");
        serve("/api/v2/groups/getPostComments", "[{\"id\":1,\"post_id\":8,\"content\":\"Nordic ones\"}]");
        Activity page = open("https://example.org/advert_post/2/8");
        assertEquals("Which brand?", textOf(page, R.id.tv_content));
        assertEquals("Winter tyres", textOf(page, R.id.tv_title));
        assertEquals("Nordic ones", textOf(page, R.id.tv_comment));
        assertTrue(query.toString(), query.indexOf("group_id=2") >= 0 && query.indexOf("post_id=8") >= 0);
    }

    @Test
    public void circleLinkShowsTheCircleAndItsPosts() throws Exception {
        serve("/api/v2/groups/getCircleInfo", "{\"id\":2,\"name\":\"Diesel owners\"}");
        serve("/api/v2/groups/getPostList", "[{\"id\":8,\"group_id\":2,\"title\":\"Winter tyres\"},{\"id\":9,\"group_id\":2,\"title\":\"Glow plugs\"}]");
        Activity page = open("https://example.org/advert_circle/2");
        assertEquals("Winter tyres\nGlow plugs", textOf(page, R.id.tv_content));
        assertEquals("Diesel owners", textOf(page, R.id.tv_circle_name));
        assertTrue(query.toString(), query.indexOf("group_id=2") >= 0);
    }

    /** Routes the link as the program does and starts the screen it opens; waits until its text has come. */
    private Activity open(String url) throws Exception {
        server.start();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CustomWEBActivity.routeUrl(caller, url);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity page = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
        for (int i = 0; i < 250 && textOf(page, R.id.tv_content).isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    private static String textOf(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private void serve(String path, String body) {
        server.createContext(path, exchange -> {
            query.append(exchange.getRequestURI().getRawQuery()).append(' ');
            byte[] reply = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
    }

    @After
    public void tearDown() {
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        server.stop(0);
    }
}
