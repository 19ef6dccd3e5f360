package app.im.ui.data.model.message

import app.im.core.base.sdk.chat.MessageKind
import app.im.core.base.sdk.chat.MessageStateSent
import app.im.db.dao.FailMessageHistory
import app.im.db.dao.MessageHistory
import app.im.db.dao.RecallMessage
import app.im.db.dao.ServiceMessage
import com.evtavo.thinkim.core.im.chat.FileBody
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * One chat message of a conversation. logId is the local message id, sendTime the server's log id;
 * body holds the server's fields of the message. The factories read it back from the IM store's
 * rows (in the columns IMHelper writes) and from the server's history rows.
 */
class ChatMessage() {
    var conversationId: String = ""
    var content: String? = null
    var fromUserId: String = ""
    var toUserId: String = ""
    var filePath: String = ""
    var timestamp: Long = 0
    var displayTime: String = ""
    var logId: Long = 0
    var sendTime: Long = 0
    var chatType: Int = 0
    var isOwn: Boolean = false
    var isRevoked: Boolean = false
    var status: MessageStateSent = MessageStateSent.SENDING
    var messageKind: MessageKind = MessageKind.USER
    var fileBody: FileBody? = null
    var body: Map<String, Any?> = HashMap()
    var extra: Map<String, Any?> = HashMap()

    /** A message whose body names its kind, e.g. ("message_type", "chatMessage"). */
    constructor(key: String, value: String) : this() {
        body = hashMapOf(key to value)
    }

    /** What the sender of a message hears back: sent (with the server's log id), a status change, an error. */
    interface Callback {
        fun onSuccess(logId: Long)

        fun onStatusUpdate()

        fun onError()
    }

    companion object {
        private fun bodyOf(bytes: ByteArray?): Map<String, Any?> =
            Gson().fromJson<HashMap<String, Any?>>(String(bytes ?: "{}".toByteArray()), object : TypeToken<HashMap<String, Any?>>() {}.type) ?: HashMap()

        fun extraOf(body: Map<String, Any?>): Map<String, Any?> = HashMap(body)

        /** A stored message; null when its body does not parse. */
        fun fromHistory(history: MessageHistory): ChatMessage? = runCatching {
            ChatMessage().apply {
                conversationId = history.conversationId
                sendTime = history.logId
                chatType = history.dialogId
                isOwn = history.isSender
                filePath = history.content ?: ""
                content = history.content
                timestamp = history.timestamp
                isRevoked = history.isRead
                body = bodyOf(history.body)
                logId = history.localId
                status = MessageStateSent.of(history.status)
                messageKind = MessageKind.of(history.type)
                if (!history.localFilePath.isNullOrEmpty()) fileBody = FileBody(history.localFilePath)
            }
        }.getOrNull()

        /** A message that failed to send; null when its body does not parse. */
        fun fromFailed(failed: FailMessageHistory): ChatMessage? = runCatching {
            ChatMessage().apply {
                conversationId = failed.conversationId
                fromUserId = failed.conversationId
                sendTime = failed.logId
                filePath = failed.content ?: ""
                content = failed.content
                timestamp = failed.timestamp
                body = bodyOf(failed.body)
                logId = failed.localId
                messageKind = MessageKind.of(failed.type)
                fileBody = FileBody(failed.localPath ?: "").apply { fileSize = failed.duration }
            }
        }.getOrNull()

        fun fromRecall(recall: RecallMessage): ChatMessage? = ChatMessage().apply {
            conversationId = recall.conversationId
            fromUserId = recall.conversationId
            sendTime = recall.logId
            filePath = recall.content ?: ""
            content = recall.content
            timestamp = recall.timestamp
            logId = recall.localId
            messageKind = MessageKind.RECALL
            isRevoked = true
        }

        fun fromService(service: ServiceMessage): ChatMessage? = ChatMessage().apply {
            conversationId = service.conversationId
            fromUserId = service.conversationId
            filePath = service.content ?: ""
            content = service.content
            timestamp = service.timestamp
            logId = service.localId
            messageKind = MessageKind.of(service.messageType)
            status = MessageStateSent.SENT
        }

        /** A row of the server's private history; null without a log_id. */
        fun fromMap(item: Map<String, Any?>): ChatMessage? {
            val log = item["log_id"]?.toString()?.toDoubleOrNull()?.toLong() ?: return null
            return ChatMessage().apply {
                body = item
                extra = extraOf(item)
                logId = log
                sendTime = log
                fromUserId = (item["from_id"] ?: item["id"]).toString()
                content = item["content"]?.toString()
                timestamp = (item["time"]?.toString()?.toDoubleOrNull()?.toLong() ?: 0L) * 1000
            }
        }

        /** A row of the server's customer-service history: the service conversation "10086". */
        fun fromServiceMap(item: Map<String, Any?>): ChatMessage? =
            fromMap(item)?.apply { conversationId = "10086" }
    }
}
