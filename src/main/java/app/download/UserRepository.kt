/*
 * Every member forwards to the message DAO of IMDatabase's instance, so each save and load goes
 * straight to the database with no caching here. The DAO and the current user id are read again on
 * each access through their getters, so a change of client user takes effect on the next call.
 * History loads are capped at PAGE_SIZE rows. updateConversation merges the new display fields
 * with the stored row's remaining fields.
 */
package app.download

import app.im.db.dao.FailMessageHistory
import app.im.db.dao.MessageHistory
import app.im.db.dao.RecallMessage
import app.im.db.dao.ServiceMessage
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.bean.ThinkIMUser
import com.evtavo.thinkim.core.im.db.Conversation
import com.evtavo.thinkim.core.im.db.IMDatabase
import com.evtavo.thinkim.core.im.helper.IMHelper

/** The IM store: conversations, users and messages of the signed-in IM user, kept by IMDatabase's MessageDao. */
object UserRepository {
    /**
     * Row limit passed to each paged history query.
     */
    private const val PAGE_SIZE = 20
    /**
     * A getter, not a stored value: each use fetches the DAO from the current database instance.
     */
    private val dao get() = IMDatabase.instance.messageDao()
    /**
     * The client's user id at call time; setUnreadCount and updateConversation scope their rows by
     * it.
     */
    private val userId get() = ThinkClient.ThinkClientHolder.client.userId

    fun saveServiceMessage(message: ServiceMessage) = dao.insertServiceMessage(message)

    fun loadServiceMessages(conversationId: String): List<ServiceMessage> = dao.getServiceMessages(conversationId)

    fun saveRecallMessage(message: RecallMessage) = dao.insertRecallMessage(message)

    fun loadRecallMessages(conversationId: String): List<RecallMessage> = dao.getRecallMessages(conversationId)

    fun saveFailedMessage(message: FailMessageHistory) = dao.insertMessageHistory(message)

    fun loadFailedMessages(): List<FailMessageHistory> = dao.getAllFailMessages()

    fun loadFailedMessagesFor(conversationId: String): List<FailMessageHistory> = dao.getFailMessages(conversationId)

    fun saveHistory(message: MessageHistory) = dao.insertMessage(message)

    /** The newest page of a conversation, newest first. */
    fun loadHistory(conversationId: String): List<MessageHistory> = dao.getLatestMessages(conversationId, PAGE_SIZE)

    /**
     * Runs the same getMessagesAfter query as loadMessagesSince, returning at most PAGE_SIZE rows
     * bounded by the given logId.
     */
    fun loadHistoryAfter(conversationId: String, logId: Long): List<MessageHistory> =
        dao.getMessagesAfter(conversationId, PAGE_SIZE, logId)

    fun loadMessagesSince(conversationId: String, logId: Long): List<MessageHistory> =
        dao.getMessagesAfter(conversationId, PAGE_SIZE, logId)

    fun loadLastMessage(conversationId: String): MessageHistory? = dao.getLastMessage(conversationId)

    fun findMessage(logId: Long): MessageHistory? = dao.getMessageByLogId(logId)

    /** Removes the stored copy of a message the sender took back. */
    fun deleteRecallMessage(localId: Long) = dao.deleteMessage(localId)

    fun loadConversation(conversationId: String): Conversation? = dao.getConversationById(conversationId)

    fun insertConversation(conversation: Conversation) = dao.insertConversation(conversation)

    fun saveConversation(conversation: Conversation) = dao.updateConversation(conversation)

    /**
     * A conversation that is not in the store counts as 0 unread.
     */
    fun unreadCount(conversationId: String): Int = loadConversation(conversationId)?.unreadCount ?: 0

    /**
     * Updates only the row that belongs to the current client user.
     */
    fun setUnreadCount(conversationId: String, unreadCount: Int) = dao.updateUnreadCount(userId, conversationId, unreadCount)

    /** Writes the private conversation with toId: the partner's name and avatar, its last message and unread count. */
    fun updateConversation(toId: String, name: String, avatar: String, lastMessage: String?, lastTime: String, unreadCount: Int) {
        // The stored row is looked up by the normalized id, while the new row keeps the raw toId
        // as its partner field.
        val conversationId = IMHelper.normalizeId(toId)
        val conversation = loadConversation(conversationId)
        // Fields the caller does not pass (service id, dialog id, message type, last message
        // status) come from the stored row, or fall back to an empty service id, 0, null and 0
        // when there is none. Name, avatar, unread count, time and last message always take the
        // new values.
        dao.insertConversation(
            Conversation(
                userId, toId, conversation?.serviceId ?: "", conversation?.dialogId ?: 0, conversationId,
                avatar, name, unreadCount, lastTime, lastMessage, conversation?.messageType, conversation?.lastMessageStatus ?: 0
            )
        )
    }

    /**
     * saveUser, addUser and insertUser all call the same DAO insert.
     */
    fun saveUser(user: ThinkIMUser) = dao.insertUser(user)

    fun addUser(user: ThinkIMUser) = dao.insertUser(user)

    fun findUser(uid: String): ThinkIMUser? = dao.getUser(uid)

    fun insertUser(user: ThinkIMUser) = dao.insertUser(user)

    /**
     * Uses the DAO's update call rather than its insert.
     */
    fun updateUser(user: ThinkIMUser) = dao.updateUser(user)
}
