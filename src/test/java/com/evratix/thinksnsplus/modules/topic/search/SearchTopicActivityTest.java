package com.evratix.thinksnsplus.modules.topic.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type.SelectDynamicTypeActivity;
import com.sun.net.httpserver.HttpServer;
import com.us.evtavo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SearchTopicActivityTest {
    private HttpServer server;
    private final StringBuilder query = new StringBuilder();
    private final String oldBaseUrl = System.getProperty("api.base.url");

    /** Post editor -> "Add a topic" -> the hot topics -> a tap puts the topic on the post, which is sent with it. */
    @Test
    public void theHotTopicTappedGoesWithThePost() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/feeds/", exchange -> {
            query.append(exchange.getRequestURI().getPath()).append('?').append(exchange.getRequestURI().getRawQuery()).append('\n');
            byte[] reply = (exchange.getRequestURI().getPath().endsWith("getTopicListBean")
                    ? "[{\"id\":3,\"name\":\"Roads\"}]" : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        ApplicationConfig.context = RuntimeEnvironment.getApplication();

        Activity chooser = Robolectric.buildActivity(SelectDynamicTypeActivity.class).setup().get();
        chooser.findViewById(R.id.tv_send_words).performClick();
        SendDynamicActivity editor = Robolectric.buildActivity(SendDynamicActivity.class,
                shadowOf(chooser).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.tv_add_topic).performClick();
        ShadowActivity.IntentForResult topicRequest = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(SearchTopicActivity.class.getName(), topicRequest.intent.getComponent().getClassName());

        SearchTopicActivity search = Robolectric.buildActivity(SearchTopicActivity.class, topicRequest.intent).setup().get();
        RecyclerView list = search.findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(query.toString(), query.indexOf("getTopicListBean?type=hot") >= 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_hot_topic).getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        assertTrue(search.isFinishing());

        shadowOf(editor).receiveResult(topicRequest.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        ((EditText) ((ViewGroup) editor.findViewById(R.id.et_dynamic_content)).getChildAt(0)).setText("Potholes");
        editor.findViewById(com.evratix.baseproject.R.id.tv_toolbar_right).performClick();
        waitFor(editor::isFinishing);
        assertTrue(query.toString(), query.indexOf("feed_content=Potholes&topics=3") >= 0);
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
