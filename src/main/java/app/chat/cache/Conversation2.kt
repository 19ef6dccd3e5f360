/*
 * Wraps one stored conversation record with display properties and per-conversation in-memory
 * message caches. The display getters recompute on every read from the current user, a user
 * lookup, the record and the newest cached message, and refreshConversation may swap in the
 * repository's copy of the record as a side effect. Send and load methods go through the chat
 * manager or IMHelper and push their results into a ChatMessageCache or StatusMessageCache, looked
 * up by conversationId in maps owned by the chat manager, so every Conversation2 with the same id
 * shares the same caches. Each cache orders messages newest time first and indexes them by localId
 * and by the time they were filed under.
 */
package app.chat.cache

import app.download.UserRepository
import app.log.Logger
import app.user.UserHelper
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.bean.ThinkIMUser
import com.evtavo.thinkim.core.im.db.Conversation
import com.evtavo.thinkim.core.im.helper.IMHelper
import java.io.File
import java.util.LinkedList
import java.util.TreeMap

/**
 * conversationId and toId are copied from the constructor record once and never change afterwards,
 * while the conversation field itself can later be replaced by refreshConversation or mutated by
 * updateLastMessage.
 */
class Conversation2(conversation: Conversation) {
    var conversationId : String
    var toId : String
    /**
     * Set once in init, preferring the repository's copy of the record over the one passed in;
     * later calls such as updateLastMessage do not refresh it.
     */
    var lastTime : String? = null
    /**
     * The backing value is never read; each read recomputes the text and may call
     * refreshConversation up to twice, each time querying the repository and possibly replacing
     * the conversation field.
     */
    var lastMessage : String = ""
        get() {
            // Both content and type prefer the newest cached message's fields over the
            // conversation record's own last-message text.
            val lastMessageTime = getMessageCache().getFirstMessage()
            // Content falls back in order: the newest cached message, then this record, then the
            // repository copy (refreshConversation may also replace this.conversation), then "".
            val content = lastMessageTime?.getContent() ?: conversation.getLastMessage() ?:
              refreshConversation()?.getLastMessage() ?: ""
            // With an empty cache the type comes from the record's stored numeric type mapped
            // through ThinkRawMessage.typeOf, so content and type can come from different sources
            // when the cached message lacks content.
            val type = lastMessageTime?.getType() ?:  ThinkRawMessage.typeOf(
                refreshConversation()?.getLastMessageType()!!
            )


            return  ThinkRawMessage.getDisplayText(content,type)
        }
    /**
     * Recomputed on each read: any pending sending message for this conversation in the repository
     * reports Failed, regardless of the cached messages; otherwise the newest cached message's
     * status is used, and an empty cache yields Sent.
     */
    var lastStatus : Int = MessageStateSent.getValue()
        get() {
            val sendingMessages = UserRepository.getSendingMessages(conversationId)
            if (sendingMessages.isNotEmpty()) return MessageStateFailed.getValue()
            return getMessageCache().getFirstMessage()?.getStatus()?.getValue() ?: MessageStateSent.getValue()

        }
    /**
     * fromId, fromName and fromAvatar read the client's current user on every access; name and
     * avatar become "" when no current user is set.
     */
    var fromId : String = ""
        get() = ThinkClient.ThinkClientHolder.getInstance().getCurrentUserId()
    var fromName : String = ""
        get() = ThinkClient.ThinkClientHolder.getInstance().getCurrentUser()?.getName() ?: ""
    var fromAvatar : String = ""
        get() = ThinkClient.ThinkClientHolder.getInstance().getCurrentUser()?.getAvatar() ?: ""
    /**
     * Falls back from the looked-up user's name to the record's toName and finally to
     * conversationId, so it is non-empty whenever conversationId is.
     */
    var toName : String = ""
        get() = conversationUser?.getName() ?: conversation.getToName() ?: conversationId
    var toAvatar :String = ""
        get() = conversationUser?.getAvatar() ?: conversation.getToAvatar() ?: ""
    /**
     * Filled from the repository in init only; markRead, markAllRead and updateLastMessage do not
     * update this field.
     */
    var unreadCount: Int = 0
    // 会话id为"10086"时视为服务会话
    var isService: Boolean = false
        get() = conversation.getConversationId() == "10086"
    /**
     * Recomputed per access through UserHelper, so toName and toAvatar each trigger a separate
     * lookup; a null result makes them fall back to the record.
     */
    var conversationUser: ThinkIMUser? = null
        get() {
            // 去掉toId的"tc_"前缀得到用户id
            val userId = toId.replace("tc_", "")
            return UserHelper.getUser(userId)
        }
    /**
     * Internal so other classes in the module can read the held record; it is the fallback
     * refreshConversation returns when the repository has no entry.
     */
    internal var conversation : Conversation

    /**
     * The order matters: conversation must be assigned before refreshConversation runs because
     * that method falls back to it, and conversationId must be set before because the repository
     * lookup is keyed on it.
     */
    init {
        this.conversation = conversation
        this.conversationId = conversation.getConversationId()
        this.toId = conversation.getToId()
        this.unreadCount = refreshConversation()?.getUnreadCount() ?: 0
        this.lastTime = refreshConversation()?.getLastTime() ?: this.conversation.getLastTime()
    }

    /**
     * Mutates the held record in place, resets its unread count to 0 and persists it; it does not
     * touch the message cache, the unreadCount field or lastTime, and status defaults to the Sent
     * value.
     */
    fun updateLastMessage(message: ThinkRawMessage, status: Int = MessageStateSent.getValue()) {
        this.conversation.apply {
            setLastTime(message.getSendTime())
            setLastMessage(message.getContent())
            setUnreadCount(0)
            setLastStatus(status)
            setLastMessageType(message.getType().getValue())
        }
        UserRepository.saveConversation(conversation)
    }
    /**
     * Local only: updates the repository's read flag and the cached messages' read flags without
     * contacting the chat manager, unlike markRead.
     */
    fun markAllRead() {
        //更新本地已读
        UserRepository.markConversationRead(conversationId)
        getMessageCache().markAllReceived()

    }

    /**
     * Remote only: clears the chat manager's unread count and sends a read receipt to toId,
     * leaving local read flags untouched; callers wanting both call markAllRead as well.
     */
    fun markRead() {
        ThinkClient.ThinkClientHolder.getInstance().getChatManager().updateUnreadCount(conversation.getConversationId(), 0)
        ThinkClient.ThinkClientHolder.getInstance().getChatManager().sendReadReceipt(conversation.getToId())

    }

    /**
     * All four sources are fetched before any is cached, then added in order last message,
     * conversation, stored, archived. Because addMessage replaces an existing localId, a message
     * present in several sources ends up as the copy from the latest source. The return value is
     * the whole cache, newest first, including messages cached earlier by send calls.
     */
    fun loadAllMessages(): List<ThinkRawMessage> {
        val message = IMHelper.getLastMessage(conversationId)
        val messages = IMHelper.getConversationMessages(conversationId)
        val storedMessages = IMHelper.getStoredMessages(conversationId)
        val archivedMessages = IMHelper.getArchivedMessages(conversationId)
        if (message != null) {
            getMessageCache().addMessage(message)
        }
        if (messages != null) {
            getMessageCache().addMessages(messages)
        }
        if (storedMessages != null) {
            getMessageCache().addMessages(storedMessages)
        }
        if (archivedMessages != null) {
            getMessageCache().addMessages(archivedMessages)
        }
        return getMessageCache().getMessages()
    }



    /**
     * Filters a fresh snapshot of the chat cache by type equality, keeping its newest-first order;
     * an empty cache gives an empty list.
     */
    fun getMessagesByType(messageType: MessageType2): List<ThinkRawMessage> {
        val messages = getMessageCache().getMessages()
        val result = mutableListOf<ThinkRawMessage>()

        messages.forEach { message ->
            if (message.getType() == messageType)
                result.add(message)
        }

        return result
    }

    /**
     * Each send method caches the message object returned by the chat manager immediately, so it
     * shows in getMessages and lastMessage before delivery finishes; later state changes reach the
     * cache only through updateMessage on the shared object.
     */
    fun sendText(text: String): ThinkRawMessage {
        val message = ThinkClient.ThinkClientHolder.getInstance().getChatManager().sendTextMessage(
            content = text,
            toId = conversation.getToId()
        )
        getMessageCache().addMessage(message)
        return message
    }

    fun sendImage(file: File): ThinkRawMessage{
        val message = ThinkClient.ThinkClientHolder.getInstance().getChatManager().sendImageMessage(
            image = file,
            toId = conversation.getToId()
        )
        getMessageCache().addMessage(message)
        return message
    }
    fun sendAudio(file: File,length: Int): ThinkRawMessage {
        val message = ThinkClient.ThinkClientHolder.getInstance().getChatManager().sendAudioMessage(
            audio = file,
            toId = conversation.getToId(),
            duration = length
        )
        getMessageCache().addMessage(message)
        return message
    }
    /**
     * Issues the same sendBodyMessage call with the same arguments as sendRichMessage.
     */
    fun sendStructuredMessage(content: String, body: Map<String, Any>): ThinkRawMessage {
        val message = ThinkClient.ThinkClientHolder.getInstance().getChatManager().sendBodyMessage(
            body = body,
            content = content,
            toId = conversation.getToId()
        )
        getMessageCache().addMessage(message)
        return message
    }
    fun sendRichMessage(content: String, body: Map<String, Any>): ThinkRawMessage {
        val message = ThinkClient.ThinkClientHolder.getInstance().getChatManager().sendBodyMessage(
            body = body,
            content = content,
            toId = conversation.getToId()
        )
        getMessageCache().addMessage(message)
        return message
    }
    fun sendVideo(file: File): ThinkRawMessage {
        val message = ThinkClient.ThinkClientHolder.getInstance().getChatManager().sendVideoMessage(
            video = file,
            toId = conversation.getToId()
        )
        getMessageCache().addMessage(message)
        return message
    }
    /**
     * Goes through sendCustomMessage rather than sendBodyMessage, otherwise cached and returned
     * the same way as the other sends.
     */
    fun sendCustomMessage(content: String, body: Map<String, Any>): ThinkRawMessage {
        val message =  ThinkClient.ThinkClientHolder.getInstance().getChatManager().sendCustomMessage(
            body = body,
            content = content,
            toId = conversation.getToId()
        )
        getMessageCache().addMessage(message)
        return message

    }
    fun sendAttachment(file: File): ThinkRawMessage {
        val message = ThinkClient.ThinkClientHolder.getInstance().getChatManager().sendFileMessage(
            file = file,
            toId = conversation.getToId()
        )
        getMessageCache().addMessage(message)
        return message
    }

    /**
     * Get-or-create under a lock on the chat manager's shared map, so two callers racing on a new
     * conversationId end up with one cache; the cast relies on that map holding only
     * ChatMessageCache values for this key.
     */
    fun getMessageCache(): ChatMessageCache {
        synchronized(ThinkClient.ThinkClientHolder.getInstance().getChatManager().getMessageCaches()){
            var cache = ThinkClient.ThinkClientHolder.getInstance().getChatManager().getMessageCaches()[conversationId]
            if (cache == null) {
                cache = ChatMessageCache()
                ThinkClient.ThinkClientHolder.getInstance().getChatManager().getMessageCaches()[conversationId] = cache
            }
            return cache as ChatMessageCache
        }
    }

    /**
     * Same get-or-create pattern on a separate map, so messages loaded through the status loaders
     * never appear in the chat cache and vice versa.
     */
    fun getStatusCache(): StatusMessageCache {
        synchronized(ThinkClient.ThinkClientHolder.getInstance().getChatManager().getStatusCaches()){
            var cache = ThinkClient.ThinkClientHolder.getInstance().getChatManager().getStatusCaches()[conversationId]
            if (cache == null) {
                cache = StatusMessageCache()
                ThinkClient.ThinkClientHolder.getInstance().getChatManager().getStatusCaches()[conversationId] = cache
            }
            return cache as StatusMessageCache
        }
    }

    fun getStatusMessages(): List<ThinkRawMessage> {
        return getStatusCache().getMessages()
    }

    /**
     * Returns only the fetched batch of history before logId, not the whole cache; an empty batch
     * leaves the cache untouched.
     */
    fun loadOlderMessages(logId: Long): List<ThinkRawMessage> {
        val olds = IMHelper.getHistoryMessages(conversationId, logId)
        Logger.log("loadMoreToCacheFromDB ${olds.size}")
        if (olds.isNotEmpty()) {
            getMessageCache().addMessages(olds)
        }
        return olds
    }
    /**
     * Same history query as loadOlderMessages but filed in the status cache, whose addMessage
     * marks each message read.
     */
    fun loadOlderStatusMessages(logId: Long): List<ThinkRawMessage> {
        val olds = IMHelper.getHistoryMessages(conversationId, logId)
        Logger.log("loadMoreToCacheFromDB ${olds.size}")
        if (olds.isNotEmpty()) {
            getStatusCache().addMessages(olds)
        }
        return olds
    }
    /**
     * Fetches messages since logId into the chat cache and returns just that batch, so callers can
     * page forward by passing the newest localId they hold.
     */
    fun loadNewerMessages(logId: Long): List<ThinkRawMessage> {
        val newMessages =  IMHelper.getMessagesSince(conversationId, logId)
        Logger.log("loadNewestToCacheFromDB ${newMessages.size} $logId")
        if (newMessages.isNotEmpty()) {
            getMessageCache().addMessages(newMessages)
        }
        return newMessages
    }
    fun loadNewerStatusMessages(logId: Long): List<ThinkRawMessage> {
        val newMessages =  IMHelper.getMessagesSince(conversationId, logId)
        Logger.log("loadNewestToCacheFromDB ${newMessages.size} $logId")
        if (newMessages.isNotEmpty()) {
            getStatusCache().addMessages(newMessages)
        }
        return newMessages
    }

    /**
     * On a repository miss the current record is kept and returned, so the result is non-null in
     * practice; on a hit the field is replaced, and every getter read after this sees the
     * repository copy.
     */
    fun refreshConversation(): Conversation? {
        val conversation = UserRepository.getConversation(conversationId)
        if (conversation == null) {
            return this.conversation
        }
        this.conversation = conversation
        return conversation
    }

    companion object {

        class ChatMessageCache {

            /**
             * Reverses natural order through the sign of o2 - o1: compare(5, 3) gives diff -2 and
             * returns -1, so 5 sorts before 3 and iteration runs newest time first.
             */
            class DescendingTimeComparator : Comparator<Long> {
                override fun compare(o1: Long, o2: Long): Int {
                    val diff = o2 - o1
                    return when {
                        diff > 0 -> 1
                        diff == 0L -> 0
                        else -> -1
                    }
                }
            }

            /**
             * A value is either a single ThinkRawMessage or a LinkedList of messages sharing that
             * time; once a list is created it stays a list under its key, even after removals
             * shrink it to one element or none.
             */
            private val sortMessages = TreeMap<Long, Any>(DescendingTimeComparator())
            private val messages = HashMap<Long, ThinkRawMessage>()
            /**
             * Needed because a re-added message may carry a new time, and removal must find the
             * key it was originally filed under.
             */
            private val idTimeMap = HashMap<Long, Long>()

            /**
             * An existing localId is removed first so an updated copy never leaves a stale entry
             * at its old time. A new time stores the message bare; a second message at the same
             * time turns the entry into a list, later ones are appended. Example: A at 100 then B
             * at 100 gives [A, B]. With localId 0 the removal finds nothing, so each copy stays in
             * sortMessages while messages keeps only the last. Exceptions are logged and
             * swallowed, possibly after part of the update.
             */
            @Synchronized
            fun addMessage(message: ThinkRawMessage) {
                try {
                    if (messages.containsKey(message.getLocalId())) {
                        val oldTime = idTimeMap[message.getLocalId()]
                        removeMessageById(message.getLocalId())
                        idTimeMap.remove(message.getLocalId())
                    }
                    val time = message.getTime()
                    if (sortMessages.containsKey(time)) {
                        val value = sortMessages[time]
                        value?.let {
                            when (it) {
                                is ThinkRawMessage -> {
                                    val list = LinkedList<Any>()
                                    list.add(it)
                                    list.add(message)
                                    sortMessages[time] = list
                                }
                                is LinkedList<*> -> (it as LinkedList<Any>).add(message)
                                else -> Logger.log("nothing any")
                            }
                        }
                    } else {
                        sortMessages[time] = message
                    }

                    // Both indexes are written only after the message is filed, so an exception
                    // during filing leaves it out of the indexes.
                    messages[message.getLocalId()] = message
                    idTimeMap[message.getLocalId()] = time

                }catch (e: Exception){
                    Logger.log("cache addMessage $e")
                }
            }

            /**
             * Adds in list order, so messages with equal times keep the order they had in the
             * input list.
             */
            @Synchronized
            fun addMessages(messages: List<ThinkRawMessage>) {
                for (message in messages) {
                    addMessage(message)
                }
            }

            /**
             * Empties only the time-ordered map: messages and idTimeMap keep their entries, so
             * getMessageById still finds cleared messages and re-adding one takes the removal path
             * first.
             */
            @Synchronized
            fun clear() {
                sortMessages.clear()
            }

            /**
             * Builds a new list each call, newest time first and insertion order within a shared
             * time; the message objects themselves are shared, so changing them changes the cache.
             */
            @Synchronized
            fun getMessages(): List<ThinkRawMessage> {
                val res = mutableListOf<ThinkRawMessage>()
                for (value in sortMessages.values) {
                    if (value is LinkedList<*>) {
                        res.addAll(value as LinkedList<ThinkRawMessage>)
                    } else {
                        res.add(value as ThinkRawMessage)
                    }
                }
                return res
            }

            /**
             * The first entry holds the largest time; for a list it is the earliest-inserted
             * message at that time, and an empty list at that key yields null even when older
             * entries exist.
             */
            @Synchronized
            fun getFirstMessage(): ThinkRawMessage? {
                if (sortMessages.isEmpty()) {
                    return null
                }
                val firstValue = sortMessages.firstEntry().value
                if (firstValue is LinkedList<*>) {
                    return if (firstValue.isNotEmpty()) firstValue.first as ThinkRawMessage else null
                }
                return if (firstValue is ThinkRawMessage) firstValue else null
            }

            /**
             * localId 0 always yields null, so it can never be looked up or removed by id.
             */
            @Synchronized
            fun getMessageById(localId: Long): ThinkRawMessage? {
                return if (localId == 0L) null else messages[localId]
            }

            @Synchronized
            fun findMessageById(localId: Long): ThinkRawMessage? {
                return if (localId == 0L) null else messages[localId]
            }

            @Synchronized
            fun isEmpty(): Boolean {
                return sortMessages.isEmpty()
            }

            /**
             * Uses idTimeMap to find the key: a bare message removes the whole key, while a list
             * loses only the element with the matching non-zero localId and keeps its key. Both
             * indexes are cleared whenever the message was found, even if no time was recorded.
             */
            @Synchronized
            fun removeMessageById(localId: Long) {
                val message = getMessageById(localId)
                if (message != null) {
                    val timeOfMessage = idTimeMap[localId]
                    if (timeOfMessage != null) {
                        if (sortMessages.containsKey(timeOfMessage)) {
                            val value = sortMessages[timeOfMessage]

                            if (value != null && value is LinkedList<*>) {
                                val list = value as LinkedList<ThinkRawMessage>
                                val currentMessage = list.find {
                                    it.getLocalId() != 0L && it.getLocalId() == message.getLocalId()
                                }
                                if (currentMessage != null) {
                                    list.remove(currentMessage)
                                }
                            } else sortMessages.remove(timeOfMessage)
                        } else sortMessages.remove(timeOfMessage)
                    }
                    messages.remove(localId)
                    idTimeMap.remove(localId)
                }
            }

            @Synchronized
            fun removeMessage(message: ThinkRawMessage){
                removeMessageById(message.getLocalId())
            }

            /**
             * Touches only messages still in sortMessages; those left only in the index after
             * clear keep their flags.
             */
            @Synchronized
            fun markAllReceived(){
                sortMessages.values.forEach {
                    if (it is Collection<*>) {
                        val list = it as Collection<ThinkRawMessage>
                        val currentMessage = list.filter {!it.isRead()}
                        for (message in currentMessage) {
                            message.setRead(true)
                        }
                    }else {
                        val message = it as ThinkRawMessage
                        if (!message.isRead()) {
                            message.setRead(true)
                        }
                    }
                }
            }

            /**
             * An unknown localId or 0 is ignored.
             */
            @Synchronized
            fun markReceivedById(localId: Long) {
                val message = findMessageById(localId)
                if (message != null) {
                    message.setRead(true)
                }
            }

            /**
             * Copies only state and remoteId onto the cached object, leaving its time and position
             * as they were; a message not already cached is not added.
             */
            @Synchronized
            fun updateMessage(msg: ThinkRawMessage) {
                val message = findMessageById(msg.getLocalId())
                if (message != null) {
                    message.setState(msg.getState())
                    message.setRemoteId(msg.getRemoteId())
                }
            }



        }

        class StatusMessageCache {
            /**
             * 降序排列的比较器
             */
            class DescendingTimeComparator : Comparator<Long> {
                override fun compare(o1: Long, o2: Long): Int {
                    // 从大到小排序，降序
                    val diff = o2 - o1
                    return if (diff > 0) {
                        1
                    } else if (diff == 0L) {
                        0
                    } else {
                        -1
                    }
                }
            }

            /**
             * 通过时间将消息进行降序排列
             */
            private val sortMessages: TreeMap<Long, Any> =
                TreeMap<Long, Any>(DescendingTimeComparator())

            /**
             * 通过messageId存储消息
             */
            private val messages = hashMapOf<Long, ThinkRawMessage>()

            /**
             * 存储消息的原始id与消息的时间
             */
            private val idTimeMap: HashMap<Long, Long> = HashMap<Long, Long>()

            /**
             * 添加一个消息至sortMessages中。
             * 如果消息已经存在，先根据messageId将其从sortMessages中删除，再更新消息。
             * 将消息的时间作为键存储，如果该键存在，则将消息添加到已有的列表中。
             * 将消息添加到messages中，并将messageId与消息时间的信息添加到idTimeMap中。
             */
            @Synchronized
            fun addMessage(message: ThinkRawMessage) {
                try {
                    // Here removeMessageById keeps messages and idTimeMap when a time is recorded,
                    // so the idTimeMap removal below and the later writes to both maps bring the
                    // indexes back in step.
                    if (messages.containsKey(message.getLocalId())) {
                        val oldTime = idTimeMap[message.getLocalId()]
                        removeMessageById(message.getLocalId())
                        idTimeMap.remove(message.getLocalId())
                    }
                    val time = message.getTime()
                    if (sortMessages.containsKey(time)) {
                        val value = sortMessages[time]
                        value?.let {
                            when (it) {
                                is ThinkRawMessage -> {
                                    // Same collision handling as the chat cache: the bare message
                                    // at this time and the new one become a two-element list in
                                    // arrival order.
                                    val list = LinkedList<Any>()
                                    list.add(it)
                                    list.add(message)
                                    sortMessages[time] = list
                                }

                                is LinkedList<*> -> (it as LinkedList<Any>).add(message)
                                else -> Logger.log("nothing any")
                            }
                        }
                    } else {
                        sortMessages[time] = message
                    }

                    messages[message.getLocalId()] = message
                    idTimeMap[message.getLocalId()] = time
                    //将当前消息默认为已读
                    message.setRead(true)
                } catch (e: Exception) {
                    Logger.log("cache addMessage $e")
                }
            }

            /**
             * 批量添加消息
             */
            @Synchronized
            fun addMessages(messages: List<ThinkRawMessage>) {
                for (message in messages) {
                    addMessage(message)
                }
            }

            /**
             * Clears only sortMessages, leaving both id indexes, so lookups by id still succeed
             * afterwards.
             */
            @Synchronized
            fun clear() {
                sortMessages.clear()
            }

            /**
             * 获取降序排列好的消息内容
             */
            @Synchronized
            fun getMessages(): MutableList<ThinkRawMessage> {
                // A new list each call with shared message objects, newest time first and arrival
                // order within a time.
                val res = mutableListOf<ThinkRawMessage>()
                for (value in sortMessages.values) {
                    if (value is LinkedList<*>) {
                        res.addAll(value as LinkedList<ThinkRawMessage>)
                    } else {
                        res.add(value as ThinkRawMessage)
                    }
                }
                return res
            }

            /**
             * 获取第一条消息内容
             */
            @Synchronized
            fun getFirstMessage(): ThinkRawMessage? {
                // For a list at the newest time this is its earliest arrival; an empty list there
                // returns null.
                if (sortMessages.isEmpty()) {
                    return null
                }
                val firstValue = sortMessages.firstEntry().value
                if (firstValue is LinkedList<*>) {
                    return if (firstValue.isNotEmpty()) firstValue.first as ThinkRawMessage else null
                }
                return if (firstValue is ThinkRawMessage) firstValue else null
            }

            /**
             * localId 0 always returns null here as well.
             */
            @Synchronized
            fun getMessageById(localId: Long): ThinkRawMessage? {
                return if (localId == 0L) null else messages[localId]
            }

            @Synchronized
            fun findMessageById(localId: Long): ThinkRawMessage? {
                return if (localId == 0L) null else messages[localId]
            }

            @Synchronized
            fun isEmpty(): Boolean {
                return sortMessages.isEmpty()
            }

            /**
             *  根据messageId将该条消息缓存删除
             */
            fun removeMessageById(localId: Long) {
                // When a time is recorded only sortMessages changes, a bare entry losing its key
                // and a list losing the matching element, while messages and idTimeMap keep the
                // entry; messages is cleared only when no time was recorded. Without @Synchronized
                // it holds the instance lock only when reached through addMessage or
                // removeMessage.
                val message = getMessageById(localId)
                if (message != null) {
                    //messageId和时间戳进行匹配
                    val timeOfMessage = idTimeMap[localId]
                    if (timeOfMessage != null) {
                        // 如果与时间匹配一致，则进行删除
                        if (sortMessages.containsKey(timeOfMessage)) {
                            val value = sortMessages[timeOfMessage]
                            if (value != null && value is LinkedList<*>) {
                                val list = value as LinkedList<ThinkRawMessage>
                                val currentMessage = list.find {
                                    it.getLocalId() != 0L && it.getLocalId() == message.getLocalId()
                                }
                                if (currentMessage != null) {
                                    list.remove(currentMessage)
                                }
                            } else sortMessages.remove(timeOfMessage)
                        } else sortMessages.remove(timeOfMessage)
                    } else messages.remove(localId)
                }
            }

            @Synchronized
            fun removeMessage(message: ThinkRawMessage) {
                removeMessageById(message.getLocalId())
            }

            /**
             * 将缓存中所有的消息设置成已读状态
             */
            fun markAllReceived() {
                // addMessage already marks each message read, so this pass changes only flags
                // cleared on the shared objects afterwards; it runs without taking the instance
                // lock.
                sortMessages.values.forEach {
                    if (it is Collection<*>) {
                        val list = it as Collection<ThinkRawMessage>
                        val currentMessage = list.filter { message -> !message.isRead() }
                        for (message in currentMessage) {
                            message.setRead(true)
                        }
                    } else {
                        val message = it as ThinkRawMessage
                        if (!message.isRead()) {
                            message.setRead(true)
                        }
                    }
                }
            }

            /**
             * 根据messageId 标记当前消息为已读状态
             */
            fun markReceivedById(localId: Long) {
                // Unknown or 0 localIds are ignored, without taking the instance lock.
                val message = findMessageById(localId)
                if (message != null) {
                    message.setRead(true)
                }
            }

            /**
             * 根据消息id 更新消息的状态
             */
            @Synchronized
            fun updateStatus(localId: Long, status: MessageStatus) {
                // Only the state is replaced, unlike the chat cache's updateMessage, which also
                // copies remoteId; a missing message is ignored.
                val message = findMessageById(localId)
                if (message != null) {
                    message.setState(status)
                }
            }
        }
    }

}
