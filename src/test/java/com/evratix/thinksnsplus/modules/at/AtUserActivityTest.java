package com.evratix.thinksnsplus.modules.at;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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

@RunWith(RobolectricTestRunner.class)
public class AtUserActivityTest {
    private HttpServer server;
    private final StringBuilder query = new StringBuilder();
    private final String oldBaseUrl = System.getProperty("api.base.url");

    /** Post editor -> "Mention a friend" -> the friends found for the typed name -> a tap puts "@name" into the post. */
    @Test
    public void theFriendTappedIsMentionedInThePost() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/user/follow-mutual", exchange -> {
            query.append(exchange.getRequestURI().getRawQuery()).append('\n');
            byte[] reply = "[{\"user_id\":7,\"name\":\"Ann\"}]".getBytes(StandardCharsets.UTF_8);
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
        editor.findViewById(R.id.tv_at_user).performClick();
        ShadowActivity.IntentForResult atRequest = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(AtUserActivity.class.getName(), atRequest.intent.getComponent().getClassName());

        AtUserActivity atUser = Robolectric.buildActivity(AtUserActivity.class, atRequest.intent).setup().get();
        ((EditText) atUser.findViewById(R.id.fragment_info_search_edittext)).setText("An");
        RecyclerView list = atUser.findViewById(R.id.swipe_target);
        for (int i = 0; i < 250 && (list.getAdapter().getItemCount() == 0 || query.indexOf("keyword=An") < 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(query.toString(), query.indexOf("keyword=An") >= 0);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        assertTrue(atUser.isFinishing());
        Intent chosen = shadowOf(atUser).getResultIntent();

        shadowOf(editor).receiveResult(atRequest.intent, Activity.RESULT_OK, chosen);
        EditText content = (EditText) ((ViewGroup) editor.findViewById(R.id.et_dynamic_content)).getChildAt(0);
        assertEquals("@Ann ", content.getText().toString());
    }

    @After
    public void tearDown() {
        if (oldBaseUrl == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", oldBaseUrl);
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", null);
        server.stop(0);
    }
}
