// Stand-in for the ThinkIM service SDK client (com.evtavo.thinkim.core.im.ThinkClient): no IM service here,
// so no message is ever sent or recalled through it and its channel stores keep nothing.
package com.evtavo.thinkim.core.im

import app.download.UserRepository
import app.im.ui.data.model.message.ChatMessage
import com.evtavo.thinkim.core.im.bean.ThinkIMUser
import com.evtavo.thinkim.core.im.db.Conversation
import com.evtavo.thinkim.core.im.listener.LoginCallback
import com.evtavo.thinkim.core.im.listener.ThinkRecallListener

class ThinkClient private constructor() {
    private val channel = IMChannel()

    fun getIMChannel(): IMChannel = channel

    /** No IM service to connect to: never connected. */
    fun isConnected(): Boolean = false

    /** No IM service to log in to: never logged in, so no user id. */
    var isLoggedIn: Boolean = false
    val userId: String = ""
    val session = Session()

    /** The signed-in IM user: none without an IM login. */
    fun getCurrentUser(): ThinkIMUser? = null

    /** The open conversations of this login (none without a server) and the login's listeners. */
    class Session {
        var loginCallback: LoginCallback? = null
        var recallListener: ThinkRecallListener? = null

        /** No conversation is open without a server. */
        fun findConversation(conversationId: String): OpenConversation? = null

        fun saveConversation(conversation: Conversation) = UserRepository.insertConversation(conversation)

        fun onInitSuccess() {}

        fun onTryLoginSuccess() {}

        fun onLoginConflict() {}

        fun onConversationUpdate() {}
    }

    class OpenConversation {
        val messages = Messages()
    }

    class Messages : ArrayList<ChatMessage>() {
        fun markRecalled(localId: Long) {
            firstOrNull { it.logId == localId }?.isRevoked = true
        }
    }

    class IMChannel {
        val msgDao = MsgDao()
        val recallDao = RecallDao()
    }

    class MsgDao {
        fun setMessageSent(localId: Long) {}
    }

    class RecallDao {
        fun setMessageRecall() {}
    }

    object ThinkClientHolder {
        val client: ThinkClient get() = instance

        /** Server time minus local time in milliseconds: none known without a server. */
        val serverOffset: Long = 0

        @JvmStatic
        fun getInstance(): ThinkClient = instance
    }

    companion object {
        val instance = ThinkClient()
    }
}
