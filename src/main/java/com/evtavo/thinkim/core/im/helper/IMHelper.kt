/*
 * Converts between the chat layer's ChatMessage objects and the row types kept by UserRepository,
 * fetches paged history from the server, and handles incoming socket events. Each event reaches
 * handleMessage as a type string plus a ChatMessage whose body map carries the payload. Each
 * branch reads that map, updates conversation, user and message rows, changes the in-memory
 * conversation held by the session, and notifies ThinkListenerManager or the session callbacks.
 * The id "10086" is handled everywhere as one fixed conversation. Private conversation keys are
 * built by normalizeId. All state is shared through ThinkClientHolder (client, session,
 * serverOffset), UserInfoHolder.UserInfo and UserSaver.
 */
package com.evtavo.thinkim.core.im.helper

import com.google.gson.Gson
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.bean.ThinkIMService
import com.evtavo.thinkim.core.im.bean.ThinkIMUser
import com.evtavo.thinkim.core.im.bean.UnreadConversation
import com.evtavo.thinkim.core.im.chat.FileBody
import com.evtavo.thinkim.core.im.db.Conversation
import com.evtavo.thinkim.core.im.manager.ThinkListenerManager
import app.im.ui.data.model.message.ChatMessage
import app.im.core.base.sdk.chat.DiagnoseCompleteFragment
import app.im.core.base.sdk.chat.MessageKind
import app.im.core.base.sdk.chat.MessageStateSent
import app.im.core.base.sdk.chat.NoticeKind
import app.im.core.base.sdk.chat.RecallKind
import app.im.core.base.sdk.chat.UserInfoHolder
import app.im.db.dao.FailMessageHistory
import app.im.db.dao.MessageHistory
import app.im.db.dao.RecallMessage
import app.im.db.dao.ServiceMessage
import app.im.core.base.sdk.net.JsonRequests
import app.download.UserRepository
import app.im.core.base.sdk.util.UserSaver
import app.im.core.base.sdk.util.time.fTime
import app.log.util.NotificationFieldHolder

/**
 * Holds no state of its own. Every method reads ThinkClientHolder, UserInfoHolder, UserSaver or
 * UserRepository when it is called, so the results reflect whatever those hold at that moment.
 */
object IMHelper {


    /**
     * Routing needs an exact match on "10086". For example, fetchChatHistories("10086", 5) calls
     * the service endpoint, whose request is keyed by the logged-in userId and logId rather than
     * by toId. Any other id goes to the private-history request with toId.
     */
    suspend fun fetchChatHistories(toId: String, logId: Long): List<ChatMessage> {
        NotificationFieldHolder.log("from server to id $toId")
        return if (toId == "10086") {
            fetchServiceChatHistories(toId, logId)
        } else {
            fetchPrivateChatHistories(toId, logId)
        }
    }

    /**
     * Only the sender id, filePath, timestamp, logId and kind code go into the ServiceMessage row.
     * Body, content and status are not stored, so getArchivedMessages later rebuilds messages from
     * these fields alone.
     */
    fun saveNotification(message: ChatMessage) {
        UserRepository.saveServiceMessage(
            ServiceMessage(
                message.fromUserId,
                message.filePath,
                message.timestamp,
                message.logId, message.messageKind.code
            )
        )
    }

    /**
     * Despite the name, the messages are not changed. Each one is written as a MessageHistory row
     * under conversationId, and the same list instance is returned to the caller.
     */
    fun assignConversationId(
        messageList: List<ChatMessage>,
        conversationId: String
    ): List<ChatMessage> {
        saveMessages(messageList, conversationId)
        return messageList
    }

    /**
     * Writes one row per message, in list order, with a separate saveHistory call each and no
     * batching.
     */
    private fun saveMessages(
        messageList: List<ChatMessage>,
        conversationId: String
    ) {
        if (messageList.isEmpty()) return
        for (message in messageList) {
            saveMessage(conversationId, message)
        }
    }

    /**
     * Reads the recall rows written by saveRevokedMessage. Every message converted from them comes
     * back marked SENT.
     */
    fun getStoredMessages(conversationId: String): List<ChatMessage> {
        return toMessagesFromEntries(UserRepository.loadRecallMessages(conversationId))
    }

    /**
     * A null list gives an empty result. Any row that ChatMessage.fromService cannot turn into a
     * message (it returns null) is dropped, so the output can be shorter than the input.
     */
    private fun toMessagesFromRows(history: List<ServiceMessage>?): List<ChatMessage> {
        val savedMessageList = arrayListOf<ChatMessage>()
        if (history != null) {
            for (item in history) {
                val message = ChatMessage.fromService(item)
                if (message != null) {
                    savedMessageList.add(message)
                }
            }
        }
        return savedMessageList
    }

    /**
     * Loads every failed-message record with no conversation filter. These are the rows written by
     * saveFileMessage, and their status is left as fromFailed set it.
     */
    fun getRecentMessages(): List<ChatMessage> =
        toMessagesFromRecords(UserRepository.loadFailedMessages())

    /**
     * Same conversion as getRecentMessages, limited to the failed records of one conversation.
     */
    fun getConversationMessages(conversationId: String): List<ChatMessage> =
        toMessagesFromRecords(UserRepository.loadFailedMessagesFor(conversationId))

    /**
     * Passes logId through unchanged as the named cursor argument. Whether the cursor is inclusive
     * is decided by loadMessagesSince, not here.
     */
    fun getMessagesSince(conversationId: String, logId: Long): List<ChatMessage> =
        toMessagesFromData(
            UserRepository.loadMessagesSince(
                conversationId,
                logId = logId
            )
        )

    /**
     * Works like the other converters: null input gives an empty list and rows that fail
     * conversion are skipped. Unlike the recall path, no status is forced here.
     */
    private fun toMessagesFromRecords(history: List<FailMessageHistory>?): List<ChatMessage> {
        val unreadList = arrayListOf<ChatMessage>()
        if (history != null) {
            for (item in history) {
                val message = ChatMessage.fromFailed(item)
                if (message != null) {
                    unreadList.add(message)
                }
            }
        }
        return unreadList
    }

    /**
     * Shared by getMessagesSince and getHistoryMessages. Rows whose fromHistory result is null are
     * skipped, and a null list gives an empty one.
     */
    private fun toMessagesFromData(history: List<MessageHistory>?): List<ChatMessage> {
        val savedMessageList = arrayListOf<ChatMessage>()
        if (history != null) {
            for (historyMessage in history) {
                val message = ChatMessage.fromHistory(historyMessage)
                if (message != null) {
                    savedMessageList.add(message)
                }
            }
        }
        return savedMessageList
    }

    /**
     * A logId of 0 means no cursor. For example, ("c", 0L) loads the whole history of "c", while
     * ("c", 42L) calls loadHistoryAfter("c", 42). Every non-zero value, negative ones included,
     * takes the cursor path.
     */
    fun getHistoryMessages(conversationId: String, logId: Long): List<ChatMessage> {
        return toMessagesFromData(
            if (logId == 0L) UserRepository.loadHistory(
                conversationId
            ) else UserRepository.loadHistoryAfter(conversationId, logId = logId)
        )
    }

    /**
     * Returns null both when the conversation has no stored row and when fromHistory cannot
     * convert the row it finds.
     */
    fun getLatestMessage(conversationId: String): ChatMessage? {
        val historyMessage = UserRepository.loadLastMessage(conversationId)
        if (historyMessage != null) {
            return ChatMessage.fromHistory(historyMessage)
        }
        return null
    }

    /**
     * Every recall row that converts is forced to SENT, whatever status fromRecall produced.
     */
    private fun toMessagesFromEntries(history: List<RecallMessage>?): List<ChatMessage> {
        val unreadList = arrayListOf<ChatMessage>()
        if (history != null) {
            for (item in history) {
                val message = ChatMessage.fromRecall(item)
                if (message != null) {
                    message.status = MessageStateSent.SENT
                    unreadList.add(message)
                }
            }
        }
        return unreadList
    }


    /**
     * Reads back the ServiceMessage rows that saveNotification writes.
     */
    fun getArchivedMessages(conversationId: String): List<ChatMessage> {
        return toMessagesFromRows(UserRepository.loadServiceMessages(conversationId))
    }

    /**
     * The response data is cast to a list of maps. Only the List type is checked at runtime, not
     * the element types. Null data gives an empty list. Each map that fromServiceMap converts is
     * marked SENT, and the server order is kept.
     */
    suspend fun fetchServiceChatHistories(conversationId: String, logId: Long): List<ChatMessage> {
        val messageList = arrayListOf<ChatMessage>()

        val userId = ThinkClient.ThinkClientHolder.client.userId
        val baseResponse = JsonRequests.create()
            .serviceHistory(userId, logId, 1)
        (baseResponse.data as List<HashMap<String, Any>>?)?.let {
            for (item in it) {
                val message = ChatMessage.fromServiceMap(item)
                if (message != null) {
                    message.status = MessageStateSent.SENT
                    message.messageKind = message.messageKind
                    messageList.add(message)
                }
            }
        }
        return messageList
    }


    /**
     * Only "praiseKf", "customMessage", "chatMessage"/"helloMessage" and "chatMessagePrivate"
     * return a new ChatMessage. Every other branch, and any unknown type, returns null and acts
     * only through storage, the session and listeners. Numeric fields read with
     * toString().toLong() or toInt() must be present and numeric: a missing key becomes the text
     * "null", and the parse then throws.
     */
    fun handleMessage(type: String, message: ChatMessage): ChatMessage? {
        when (type) {
            "init_success" -> {
                NotificationFieldHolder.log("登录成功")
                // The flag is set before the session hooks and loginCallback run, so any of them
                // that reads isLoggedIn already sees true.
                ThinkClient.ThinkClientHolder.client.isLoggedIn = true
                ThinkClient.ThinkClientHolder.client.session.onInitSuccess()
                ThinkClient.ThinkClientHolder.client.session.onTryLoginSuccess()


                ThinkClient.ThinkClientHolder.client.session.loginCallback?.onSuccess()
            }

            "to_success" -> {


                // Passes the message's own logId together with the server-assigned log_id from the
                // body. For example, a body log_id of "57" gives onSendSuccess(message.logId, 57).
                // A missing log_id gives 0, but a present non-numeric one throws.
                ThinkListenerManager.instance
                    .onSendSuccess(
                        message.logId,
                        if (message.body["log_id"] != null) (message.body["log_id"].toString()
                            .toLong()) else 0L
                    )
            }

            "error" -> {
                val gson = Gson()
                // The code goes through Gson instead of toInt(), so number text in decimal form
                // such as "401.0" still parses to 401. Only 401 is acted on, and every other code
                // is ignored.
                val errorCode = gson.fromJson(message.body["code"].toString(), Int::class.java)
                if (errorCode == 401) {
                    val errorMessage = message.body["message"].toString()
                    ThinkClient.ThinkClientHolder.client.session.loginCallback?.onFail(
                        errorMessage,
                        401
                    )

                    // The same message text and code 401 go both to the session's loginCallback,
                    // if one is set, and to every listener registered with ThinkListenerManager.
                    ThinkListenerManager.instance.notifyLoginFail(errorMessage, 401)
                }
            }

            "forcedOffline" -> {
                NotificationFieldHolder.log("登录冲突")
                // The conflict is only passed to the session. Nothing is stored, and the early
                // return skips the common return at the end.
                ThinkClient.ThinkClientHolder.client.session.onLoginConflict()
                return null
            }

            "noReadFriendList" -> {
                val gson = Gson()

                // The body map is turned into JSON and parsed again so that Gson can fill the
                // typed UnreadConversation with its list of per-conversation entries.
                val userStr = gson.toJson(message.body)

                val conversationInfo = gson.fromJson(userStr, UnreadConversation::class.java)
                conversationInfo?.list?.let {
                    for (conversationData in it) {
                        val fromId = conversationData.from_id
                        val nickName = conversationData.nick_name ?: ""
                        val avatar = conversationData.avarar ?: ""
                        val content = conversationData.content
                        // time_line is treated as seconds and scaled to milliseconds before
                        // formatting. For example, a time_line of 12 becomes 12000 ms.
                        val lastTime =
                            (conversationData.time_line.toString().toLong() * 1000).fTime()
                        val messageCount = conversationData.count
                        UserRepository.updateConversation(
                            fromId!!,
                            nickName,
                            avatar,
                            content,
                            lastTime,
                            messageCount
                        )
                    }
                }
                // The session is notified once, after the whole list has been written but before
                // the "10086" unread count below is set.
                ThinkClient.ThinkClientHolder.client.session.onConversationUpdate()
                // kf_no_read_count must be integer text. A count of 0 or less leaves the stored
                // count as it is. A positive count is written only if a "10086" conversation row
                // exists; otherwise the method returns null at that point.
                val unreadCount = message.body["kf_no_read_count"].toString().toInt()
                if (unreadCount > 0) {
                    val conversation = UserRepository.loadConversation("10086") ?: return null


                    UserRepository.setUnreadCount("10086", unreadCount)
                }
            }

            "praiseKf" -> {
                // A new message is built instead of reusing the incoming one. to_id and from_id
                // are taken as text, so a missing key becomes "null".
                val chatMessage = ChatMessage("message_type", "praiseKf")
                val toUserId = message.body["to_id"].toString()
                val fromUserId = message.body["from_id"].toString()

                chatMessage.body = message.body
                chatMessage.toUserId = toUserId
                chatMessage.fromUserId = fromUserId
                chatMessage.messageKind = MessageKind.USER
                return chatMessage
            }

            "transitionJoin", "joinUp" -> {
                // dialog_id must be integer text. The saved service record takes user_id from the
                // body but its name from UserInfo.name. The body's user_name is used only in the
                // notice text below.
                val serviceDialogId = message.body["dialog_id"].toString().toInt()
                val userId = message.body["user_id"].toString()
                val name = message.body["user_name"].toString()
                val kfConfig = UserInfoHolder.UserInfo
                val nick = kfConfig.name
                val kf = ThinkIMService(serviceDialogId, userId, nick)
                UserSaver.saveService(kf)


                // An existing "10086" row has its unread count reset and is pointed at the new
                // dialog and service user. Without such a row, a new one is inserted for the
                // client's userId.
                UserRepository.loadConversation("10086")?.apply {
                    unreadCount = 0

                    dialogId = serviceDialogId

                    this.serviceId = kf.user_id


                    toName = kf.user_name
                    UserRepository.saveConversation(this)
                } ?: run {
                    UserRepository.insertConversation(
                        Conversation(
                            ThinkClient.ThinkClientHolder.client.userId,
                            "10086",
                            kf.user_id!!,
                            serviceDialogId,
                            "10086",
                            "",
                            kf.user_name,
                            0,
                            "",
                            conversationType = DiagnoseCompleteFragment.defaults.dialogId()
                        )
                    )
                }
                // The "10086" user row always takes its name and avatar from UserInfo, not from
                // the event body.
                UserRepository.saveUser(
                    ThinkIMUser(
                        "10086",
                        kfConfig.name,
                        kfConfig.avatar
                    )
                )

                // The notice text is the body's user_name, a space, then joinNotice(). For
                // example, user_name "X" gives "X " followed by that text. Its timestamp is the
                // local clock shifted by serverOffset.
                val notice = ChatMessage("message_type", "joinUp").apply {
                    toUserId = "10086"
                    body = message.body
                    conversationId = "10086"
                    content = "$name ${kfConfig.joinNotice()}"
                    timestamp = System.currentTimeMillis() + ThinkClient.ThinkClientHolder.serverOffset
                    messageKind = NoticeKind.JOIN
                    displayTime = message.timestamp.fTime()
                    status = MessageStateSent.SENT

                }
                // The notice is appended, stored and dispatched only when the session has the
                // "10086" conversation in memory. Otherwise only the rows above are updated.
                ThinkClient.ThinkClientHolder.client.session.findConversation("10086")
                    ?.let {
                        it.messages.add(notice)

                        saveNotification(notice)
                        ThinkListenerManager.instance.dispatchMessageReceived(notice)
                    }
            }

            "revocation" -> {
                // The incoming message object itself is rewritten into a recall notice, and its
                // logId is replaced by the recalled message's server log_id.
                val log_id = message.body["log_id"].toString().toLong()
                message.logId = log_id
                val conversation =
                    ThinkClient.ThinkClientHolder.client.session.findConversation("10086")
                // timestamp is assigned before displayTime inside this block, so displayTime
                // formats the new offset-adjusted time and not the incoming one.
                with(message) {
                    conversationId = "10086"
                    content = UserInfoHolder.UserInfo.revokeNotice()
                    timestamp =
                        System.currentTimeMillis() + ThinkClient.ThinkClientHolder.serverOffset
                    messageKind = RecallKind.RECALL
                    displayTime = timestamp.fTime()
                    status = MessageStateSent.SENT

                }
                // The notice is appended, stored as a recall row and reported as a recall success
                // only when the session has the "10086" conversation in memory.
                if (conversation != null) {
                    conversation.messages.add(message)
                    saveRevokedMessage(message)

                    ThinkListenerManager.instance.notifyRecallSuccess(log_id)
                }


                // This lookup uses the server log_id and runs whether or not the conversation is
                // in memory. When it is absent, the safe call skips the in-memory marking, but the
                // row is still deleted.
                val storedMessage = UserRepository.findMessage(log_id)
                if (storedMessage != null) {
                    NotificationFieldHolder.log("recall message id 10086 - ${storedMessage.localId}")
                    conversation?.messages?.markRecalled(storedMessage.localId)

                    UserRepository.deleteRecallMessage(storedMessage.localId)
                }

                // Listeners hear about the received recall in every case, including when neither
                // the conversation nor the stored message was found.
                ThinkListenerManager.instance
                    .notifyRecallReceived(log_id, "10086")

                return null
            }

            "revocationPrivate" -> {
                val logId = message.body["log_id"].toString().toLong()
                val toid = message.body["from_id"].toString()
                // The conversation key comes from from_id. For example, with userId "3" and
                // from_id "tc_7", the key is "3_tc_7".
                val id = normalizeId(toid)
                message.conversationId = id
                message.content = UserInfoHolder.UserInfo.revokeNotice()
                message.timestamp =
                    System.currentTimeMillis() + ThinkClient.ThinkClientHolder.serverOffset
                message.messageKind = RecallKind.RECALL
                message.displayTime = message.timestamp.fTime()
                message.status = MessageStateSent.SENT
                val conversation =
                    ThinkClient.ThinkClientHolder.client.session.findConversation(id)

                if (conversation != null) {
                    conversation.messages.add(message)

                    saveRevokedMessage(message)
                    ThinkListenerManager.instance.notifyRecallSuccess(logId)
                }


                val storedMessage =
                    UserRepository.findMessage(logId)
                if (storedMessage != null) {
                    NotificationFieldHolder.log("recall message id $id - ${storedMessage.localId}")
                    conversation?.messages?.markRecalled(storedMessage.localId)

                    UserRepository.deleteRecallMessage(storedMessage.localId)

                }

                // As in the "revocation" branch, this notification runs even when nothing was
                // found in memory or in storage.
                ThinkListenerManager.instance.notifyRecallReceived(logId, id)

                return null
            }

            "revocationSuccess" -> {
                // Builds the confirmation notice with revokeSuccessNotice() and always under
                // "10086".
                val log_id = message.body["log_id"].toString().toLong()
                message.logId = log_id
                with(message) {
                    conversationId = "10086"
                    content = UserInfoHolder.UserInfo.revokeSuccessNotice()
                    timestamp =
                        System.currentTimeMillis() + ThinkClient.ThinkClientHolder.serverOffset
                    messageKind = RecallKind.RECALL
                    displayTime = timestamp.fTime()
                    status = MessageStateSent.SENT

                }
                val conversation =
                    ThinkClient.ThinkClientHolder.client.session.findConversation("10086") ?: return null
                conversation.messages.add(message)


                saveRevokedMessage(message)


                // Success is reported twice: to the session's recallListener, if one is set, and
                // to ThinkListenerManager.
                ThinkClient.ThinkClientHolder.client.session.recallListener?.recallSuccess(
                    log_id
                )
                ThinkListenerManager.instance.notifyRecallSuccess(log_id)

                return null
            }

            "revocationPrivateSuccess" -> {
                val log_id = message.body["log_id"].toString().toLong()
                // The key comes from to_id, whereas "revocationPrivate" builds its key from
                // from_id.
                val uid = message.body["to_id"].toString()
                val id = normalizeId(uid)
                message.conversationId = id
                message.content = UserInfoHolder.UserInfo.revokeSuccessNotice()
                message.timestamp =
                    System.currentTimeMillis() + ThinkClient.ThinkClientHolder.serverOffset
                message.messageKind = RecallKind.RECALL
                message.displayTime = message.timestamp.fTime()
                message.status = MessageStateSent.SENT
                val conversation =
                    ThinkClient.ThinkClientHolder.client.session.findConversation(id) ?: return null
                conversation.messages.add(message)
                saveRevokedMessage(message)


                ThinkClient.ThinkClientHolder.client.session.recallListener?.recallSuccess(
                    log_id
                )
                ThinkListenerManager.instance.notifyRecallSuccess(log_id)

                return null
            }

            "customMessage" -> {
                // The "conversation" value below is only the formatted current local time, without
                // serverOffset.
                val chatMessage = ChatMessage("message_type", "customMessage")
                val toUserId = message.body["to_id"].toString()
                val fromUserId = message.body["from_id"].toString()
                val id = normalizeId(fromUserId)

                val conversation =
                    System.currentTimeMillis().fTime()
                // The row is keyed by the raw from_id, with from_id also used as the name and
                // empty avatar and content. The unread count is read back under the normalized id
                // and passed on unchanged, not incremented.
                UserRepository.updateConversation(
                    fromUserId,
                    fromUserId,
                    "",
                    "",
                    conversation,
                    UserRepository.unreadCount(id)
                )

                chatMessage.body = message.body
                chatMessage.toUserId = toUserId
                chatMessage.fromUserId = fromUserId
                chatMessage.messageKind = MessageKind.USER
                return chatMessage
            }

            "readMessagePrivate" -> {
                // The body's uid is normalized, so "tc_7" and "7" both report a read for
                // "<userId>_tc_7".
                val id = normalizeId(message.body["uid"].toString())
                ThinkListenerManager.instance.notifyMessageRead(id)

                return null
            }

            "serviceReadMessage" -> {
                ThinkListenerManager.instance.notifyMessageRead("10086")

                return null
            }

            "chatMessage", "helloMessage" -> {
                val logIdText = message.body["log_id"].toString()
                // The sender is taken from "id", or from "user_id" when "id" is missing or null.
                // If both are absent, the later toString() calls give "null".
                val senderId = message.body["id"] ?: message.body["user_id"]
                // read but not used further
                val senderAvatar = message.body["avatar"].toString()
                val content = message.body["content"].toString()
                val timestamp = message.body["time"].toString().toLong() * 1000
                // read but not used further
                val senderName = message.body["name"] ?: message.body["to_name"] ?: UserInfoHolder.UserInfo.name


                // Both event names are always filed under the fixed "10086" conversation, whatever
                // the body says.
                val conversationId = "10086"
                val conversation = UserRepository.loadConversation(conversationId)
                // An existing row is refreshed, but a missing one is not created here. dialogId
                // falls back to 0 when no service is saved.
                if (conversation != null) {
                    conversation.dialogId =
                        UserSaver.loadService()?.dialog_id ?: 0
                    conversation.serviceId = senderId.toString()

                    with(UserInfoHolder.UserInfo) {
                        conversation.toName = name

                        conversation.toAvatar = avatar
                    }
                    conversation.lastTime = timestamp.fTime()



                    // The unread count grows by one from the stored value. For example, 2 becomes
                    // 3.
                    conversation.unreadCount =
                        UserRepository.unreadCount("10086") + 1
                    conversation.lastMessage = content
                    // The media summary is whatever FileBody.parse(content).describe() returns for
                    // the raw content text.
                    conversation.lastMedia = FileBody.parse(content).describe()
                    UserRepository.saveConversation(conversation)
                }

                UserRepository.saveUser(
                    ThinkIMUser(
                        "10086",
                        UserInfoHolder.UserInfo.name,
                        UserInfoHolder.UserInfo.avatar!!
                    )
                )
                // Both "chatMessage" and "helloMessage" come back as a message typed
                // "chatMessage". log_id must be numeric text, or toLong() throws.
                val chatMessage = ChatMessage("message_type", "chatMessage").apply {
                    toUserId = "10086"
                    fromUserId = senderId.toString()
                    body = message.body
                    logId = logIdText.toLong()
                    this.content = content
                    this.conversationId = "10086"
                    this.timestamp = timestamp
                    displayTime = this.timestamp.fTime()
                    messageKind = this.messageKind
                }

                return chatMessage
            }

            "chatMessagePrivate" -> {

                val log_id = message.body["log_id"]
                val uid = message.body["id"].toString()
                val content = message.body["content"].toString()
                val timestamp = message.body["time"].toString().toLong() * 1000
                // read but not used further
                val file = message.body["data"]

                // replace removes every occurrence of "tc_", not only a leading one. "tc_7"
                // becomes "7" for the user-cache lookup.
                val id = uid.replace("tc_", "")
                val cachedUser = UserRepository.findUser(id)
                // An unknown sender is cached as a user with empty name and avatar. cachedUser
                // still holds the earlier null, so for this event the name falls back to the raw
                // uid, for example "tc_7".
                if (cachedUser == null) {
                    UserRepository.addUser(
                        ThinkIMUser(
                            id = id,
                            "",
                            ""
                        )
                    )
                }

                val conversationId = normalizeId(uid)
                val nickName = cachedUser?.name ?: uid
                val avatar = cachedUser?.avatar ?: ""
                // The conversation row is keyed by the raw uid, while its unread count is read
                // under the normalized key and increased by one.
                UserRepository.updateConversation(
                    uid,
                    nickName,
                    avatar,
                    content,
                    timestamp.fTime(),
                    UserRepository.unreadCount(conversationId) + 1
                )


                val chatMessage = ChatMessage("message_type", "chatMessage").apply {
                    this.extra = ChatMessage.extraOf(message.body)
                    // Incoming private messages are addressed to the logged-in user, and the
                    // conversation key is rebuilt from the body's id with normalizeId.
                    toUserId = ThinkClient.ThinkClientHolder.client.userId
                    fromUserId = uid
                    body = message.body
                    logId = log_id.toString().toLong()
                    this.content = message.body["content"].toString()
                    this.conversationId = normalizeId(message.body["id"].toString())
                    this.timestamp = timestamp
                    displayTime = this.timestamp.fTime()
                    messageKind = this.messageKind
                }
                return chatMessage
            }



            "end" -> {
                // The "10086" row is reset to no dialog, service "0" and zero unread. The saved
                // service session is cleared even when no row exists.
                val conversation = UserRepository.loadConversation("10086")
                conversation?.apply {
                    unreadCount = 0

                    dialogId = 0

                    this.serviceId = "0"
                    toName = UserInfoHolder.UserInfo.name
                    lastMessage = UserInfoHolder.UserInfo.uid
                    UserRepository.saveConversation(this)
                }
                UserSaver.clearSession()
                return null
            }

            else -> {

            }
        }
        return null
    }




    fun saveMessage(conversationId: String, message: ChatMessage) {
        // The body is stored as JSON bytes. If serialization throws, the fallback is Gson's
        // encoding of the string "{}", so the row always carries a body.
        val body = try {
            //使用序列化的数据
            Gson().toJson(message.body).toByteArray()
        } catch (error: Exception) {
            Gson().toJson("{}").toByteArray()
        }
        // Arguments are positional, so their order must match the MessageHistory constructor. A
        // missing fileBody stores an empty remote URL.
        UserRepository.saveHistory(
            MessageHistory(
                conversationId,
                message.sendTime,
                message.chatType,
                message.isOwn,
                message.filePath,
                message.timestamp,
                message.isRevoked,
                body,
                message.logId,
                message.status.code,
                message.messageKind.code,
                message.fileBody?.remoteUrl ?: ""
            )
        )
    }


    /**
     * The "10086" user row is written from UserInfo first. Then a fresh "10086" conversation with
     * service "0" and dialog 0 is handed to the session for the given uid.
     */
    fun initConversation(uid: String) {
        val client = ThinkClient.ThinkClientHolder.client
        client.session.findConversation("10086")
        with(UserInfoHolder.UserInfo) {
            val user = ThinkIMUser("10086", name, avatar)
            UserRepository.saveUser(user)
        }
        client.session.saveConversation(
            Conversation(
                uid,
                "10086",
                "0",
                0,
                "10086",
                UserInfoHolder.UserInfo.avatar,
                UserInfoHolder.UserInfo.name, 0, "",
                conversationType = DiagnoseCompleteFragment.defaults.dialogId()
            )
        )
    }

    /**
     * The stored path is the local file's absolute path when a fileBody has a file, and filePath
     * otherwise. Size is 0 without a fileBody. Rows are read back by getRecentMessages and
     * getConversationMessages.
     */
    fun saveFileMessage(message: ChatMessage) {

        val body = try {
            Gson().toJson(message.body).toByteArray()
        } catch (error: Exception) {
            Gson().toJson("{}").toByteArray()
        }
        val path =
            message.fileBody?.file?.absolutePath ?: message.filePath
        UserRepository.saveFailedMessage(
            FailMessageHistory(
                message.fromUserId, message.sendTime, path, message.timestamp, body,
                message.logId,
                message.messageKind.code,
                message.fileBody?.remoteUrl ?: "",
                message.fileBody?.fileSize ?: 0
            )
        )
    }


    //保存撤回消息。
    fun saveRevokedMessage(message: ChatMessage) {
        // The same fields as a ServiceMessage row are stored, with no body. getStoredMessages
        // reads these rows back and marks them SENT.
        UserRepository.saveRecallMessage(
            RecallMessage(
                message.fromUserId, message.sendTime,
                message.filePath,
                message.timestamp,
                message.logId, message.messageKind.code
            )
        )
    }

    /**
     * Each converted message gets toUserId set to the toId passed in, exactly as given, and SENT
     * status. Null response data gives an empty list.
     */
    suspend fun fetchPrivateChatHistories(toId: String, logId: Long): List<ChatMessage> {
        val userId = ThinkClient.ThinkClientHolder.client.userId
        val baseResponse = JsonRequests.create()
            .privateHistory(userId, toId, logId)
        val messageList = arrayListOf<ChatMessage>()
        (baseResponse.data as List<HashMap<String, Any>>?)?.let {
            for (item in it) {
                val message = ChatMessage.fromMap(item)
                if (message != null) {
                    message.toUserId = toId
                    message.status = MessageStateSent.SENT

                    message.messageKind = message.messageKind
                    messageList.add(message)
                }
            }
        }
        return messageList
    }


    //转换私聊uid。
    fun normalizeId(toId: String): String {
        // "10086" passes through unchanged. Any other id has every "tc_" removed and gets the
        // prefix "<userId>_tc_". With userId "3", both "7" and "tc_7" give "3_tc_7". The input
        // must be the raw peer id, because an already normalized "3_tc_7" would become "3_tc_3_7".
        return if (toId == "10086") {
            toId
        } else {
            val toid = toId.replace("tc_", "")
            "${ThinkClient.ThinkClientHolder.client.userId}_tc_$toid"
        }
    }
}
