/*
 * Registers listeners for two conversations on the shared manager and checks that a message for b
 * reaches only b's listener.
 */
package com.evtavo.thinkim.core.im.manager;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.im.ui.data.model.message.ChatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An incoming message goes to the listener of its own conversation only. */
@RunWith(RobolectricTestRunner.class)
public class ThinkListenerManagerTest {
    @Test
    public void dispatchesToTheMessagesConversation() {
        // One-element arrays hold what each lambda receives, because captured locals must be
        // effectively final.
        ChatMessage[] a = new ChatMessage[1];
        ChatMessage[] b = new ChatMessage[1];
        ThinkListenerManager manager = ThinkListenerManager.Companion.getInstance();
        manager.addReceiverListener("a", m -> a[0] = m);
        manager.addReceiverListener("b", m -> b[0] = m);
        ChatMessage message = new ChatMessage();
        message.setConversationId("b");

        // The manager picks the listener by the message's conversation id.
        manager.dispatchMessageReceived(message);

        assertSame(message, b[0]);
        // Listener a was never called, so its slot is still null.
        assertNull(a[0]);
    }
}
