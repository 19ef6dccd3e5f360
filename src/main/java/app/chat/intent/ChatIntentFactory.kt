/*
 * Builds an explicit Intent for a given ChatActivity component, carrying the message's
 * conversation id and isNotify set to true. FLAG_ACTIVITY_NEW_TASK lets it be started from a
 * context that is not an Activity.
 */
package app.chat.intent

import android.content.ComponentName
import android.content.Intent
import app.intent.MessageIntentFactory
import app.im.ui.data.model.message.ChatMessage

class ChatIntentFactory : MessageIntentFactory {
    override fun createIntent(message: ChatMessage): Intent {
        val intent = Intent("com.evtavo.thinkim.chat")
        intent.component =
            ComponentName("com.us.thinkdiag.plus", "com.evtavo.thinkim.ui.activity.ChatActivity")
        // Plain assignment replaces any flags already on the intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("conversation_id", message.conversationId)
        intent.putExtra("isNotify", true)
        return intent
    }
}
