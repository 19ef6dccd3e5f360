/*
 * Opens ChatActivity through IntentBuilder for a service number. The first test checks that the
 * saved message is listed. The second wraps the app's Retrofit client so its request bodies can be
 * read, posts a rating event, and checks that the sent form carries the message's send time as
 * log_id.
 */
package com.evtavo.thinkim.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.im.ui.data.model.message.ChatMessage;
import appserver.AppServerRule;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.baseproject.model.util.IntentBuilder;
import com.evtavo.thinkim.R;
import com.evtavo.thinkim.core.im.helper.IMHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okio.Buffer;
import retrofit2.Retrofit;

/** The chat opened the way the message tab opens it shows what the IM store keeps for the conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    @Test
    public void showsTheStoredMessageOfTheConversation() {
        ChatMessage message = new ChatMessage();
        // The text the list must show is set as the message's file path, and the row's text is
        // compared with it below.
        message.setFilePath("hello from service");
        message.setLogId(5);
        // The message is saved under the same number the chat is opened with.
        IMHelper.INSTANCE.saveMessage("10086", message);

        Intent intent = new IntentBuilder(RuntimeEnvironment.getApplication()).setServiceIMNumber("10086").build();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_chat_messages);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        assertEquals(1, list.getAdapter().getItemCount());
        // The row view itself is a TextView holding the message text.
        assertEquals("hello from service", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void ratingAServiceMessageSendsItsLogId() throws Exception {
        Intent intent = new IntentBuilder(RuntimeEnvironment.getApplication()).setServiceIMNumber("10086").build();
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        // Blocking, so the test can wait for a request sent off the main thread.
        BlockingQueue<String> sent = new LinkedBlockingQueue<>(); // the forms the app's client sends (the server has no submitScore)
        Retrofit app = HttpClientModule.getRetrofit();
        // The static sRetrofit is replaced with a copy whose OkHttp client has one more
        // interceptor. The interceptor copies each request body into the queue and then lets the
        // call proceed unchanged.
        ReflectionHelpers.setStaticField(HttpClientModule.class, "sRetrofit", app.newBuilder().client(((OkHttpClient) app.callFactory())
                .newBuilder().addInterceptor(chain -> {
                    Buffer body = new Buffer();
                    chain.request().body().writeTo(body);
                    sent.add(body.readUtf8());
                    return chain.proceed(chain.request());
                }).build()).build());
        ApplicationConfig.imSn = "989890001234"; // the IM login's serial number (set by nothing in the tree)
        ChatMessage message = new ChatMessage();
        message.setToUserId("u42");
        message.setSendTime(7001);
        Map<String, Object> extra = new HashMap<>();
        extra.put("score", 5);
        extra.put("dialog_id", "d9");
        // The extra carries the score and dialog id that the rating handler reads.
        message.setExtra(extra);

        // A message posted on the praise_service channel starts the rating request. The idle lets
        // the activity's observer run.
        LiveEventBus.get("praise_service", ChatMessage.class).post(message);
        ShadowLooper.idleMainLooper();

        // The wait is up to ten seconds. The form is also the assertion message, so a failure
        // shows what was sent.
        String form = sent.poll(10, TimeUnit.SECONDS);
        // log_id comes from the message's send time, 7001, not from any other id.
        assertTrue(form, form.contains("log_id=7001"));
        chat.pause().stop().destroy(); // the server's late answer then refreshes no page while the next test starts
    }
}
