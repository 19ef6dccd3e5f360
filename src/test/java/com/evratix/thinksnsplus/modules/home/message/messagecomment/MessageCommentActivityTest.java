package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evratix.common.dagger.module.HttpClientModule;
import com.fenrerix.video.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class MessageCommentActivityTest {

    /** The Message tab's comments entry opens a list of the comment log its presenter loads. */
    @Test
    public void showsTheCommentLog() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2/comment/log", exchange -> {
            byte[] reply = ("{\"code\":200,\"data\":{\"list\":[{\"comment_id\":0,\"content\":\"Nice car\",\"time\":1700000000,"
                    + "\"user\":{\"name\":\"Ann\"}}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        String old = System.getProperty("api.base.url");
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Field retrofit = HttpClientModule.class.getDeclaredField("sRetrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
        try {
            MessageCommentActivity activity = Robolectric.buildActivity(MessageCommentActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.rv_list);
            for (int i = 0; i < 250 && list.getAdapter().getItemCount() == 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, list.getAdapter().getItemCount());
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals("Nice car", ((TextView) list.getChildAt(0).findViewById(R.id.tv_comment_content)).getText().toString());
        } finally {
            retrofit.set(null, null);
            if (old == null) System.clearProperty("api.base.url"); else System.setProperty("api.base.url", old);
            server.stop(0);
        }
    }
}
