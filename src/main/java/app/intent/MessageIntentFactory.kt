/*
 * Defines how a chat message is turned into an Android Intent.
 */
package app.intent

import android.content.Intent
import app.im.ui.data.model.message.ChatMessage

interface MessageIntentFactory {
    /**
     * 创建意图
     */
    fun createIntent(message:ChatMessage): Intent
}
