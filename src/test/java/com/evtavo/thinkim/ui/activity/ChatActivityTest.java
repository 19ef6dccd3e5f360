package com.evtavo.thinkim.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.im.ui.data.model.message.ChatMessage;
import com.evratix.baseproject.model.util.IntentBuilder;
import com.evtavo.thinkim.R;
import com.evtavo.thinkim.core.im.helper.IMHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat opened the way the message tab opens it shows what the IM store keeps for the conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Test
    public void showsTheStoredMessageOfTheConversation() {
        ChatMessage message = new ChatMessage();
        message.setFilePath("hello from service");
        message.setLogId(5);
        IMHelper.INSTANCE.saveMessage("10086", message);

        Intent intent = new IntentBuilder(RuntimeEnvironment.getApplication()).setServiceIMNumber("10086").build();
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_chat_messages);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("hello from service", ((TextView) list.getChildAt(0)).getText().toString());
    }
}
