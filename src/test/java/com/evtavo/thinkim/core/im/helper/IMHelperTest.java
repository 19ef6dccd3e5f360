/*
 * Feeds a private chat frame through IMHelper. It then checks the returned message and the
 * conversation and unread count that UserRepository keeps for the sender.
 */
package com.evtavo.thinkim.core.im.helper;

import static org.junit.Assert.assertEquals;

import app.download.UserRepository;
import app.im.ui.data.model.message.ChatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** A private chat message from the IM server opens the sender's conversation in the IM store with one unread message. */
@RunWith(RobolectricTestRunner.class)
public class IMHelperTest {
    @Test
    public void privateMessageUpdatesTheConversation() {
        HashMap<String, Object> body = new HashMap<>();
        // Every body value is a string. The handler turns log_id "77" into the number 77.
        body.put("log_id", "77");
        body.put("id", "tc_7");
        body.put("content", "hi there");
        body.put("time", "1700000000");
        ChatMessage frame = new ChatMessage();
        frame.setBody(body);

        // The event name chatMessagePrivate picks the private chat handling for the frame.
        ChatMessage message = IMHelper.INSTANCE.handleMessage("chatMessagePrivate", frame);

        // The conversation id comes from normalizeId applied to the sender id, not from the raw
        // "tc_7".
        String conversationId = IMHelper.INSTANCE.normalizeId("tc_7");
        assertEquals(conversationId, message.getConversationId());
        assertEquals("hi there", message.getContent());
        assertEquals(77, message.getLogId());
        assertEquals("hi there", UserRepository.INSTANCE.loadConversation(conversationId).getLastMessage());
        // One handled message leaves the conversation with one unread message.
        assertEquals(1, UserRepository.INSTANCE.unreadCount(conversationId));
    }
}
