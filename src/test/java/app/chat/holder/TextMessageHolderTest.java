/*
 * Binds a TextMessageHolder over a plain View to one ChatMessage, clicks that view, and expects
 * the listener passed to the constructor to receive the very same message object.
 */
package app.chat.holder;

import static org.junit.Assert.assertSame;

import android.view.View;

import app.im.ui.data.model.message.ChatMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A click on a bound chat row hands its message to the list's click listener. */
@RunWith(RobolectricTestRunner.class)
public class TextMessageHolderTest {
    @Test
    public void clickOnRowReachesListener() {
        // One-slot array so the lambda can record the clicked message.
        ChatMessage[] clicked = new ChatMessage[1];
        View row = new View(RuntimeEnvironment.getApplication());
        TextMessageHolder holder = new TextMessageHolder(row, item -> clicked[0] = item);
        ChatMessage message = new ChatMessage();
        message.setContent("hi");

        holder.bind(message);
        row.performClick();

        assertSame(message, clicked[0]);
    }
}
