/*
 * Tracks the life of one outgoing message in a conversation. It updates the message's status,
 * stores it through the conversation's dao and helpers, and tells listeners the new last-message
 * status. Module-type messages only get their status changed and the notification, and this class
 * never writes them to storage.
 */
package com.evtavo.thinkim.core.im.manager

import com.evtavo.thinkim.core.im.helper.IMHelper
import com.evtavo.thinkim.core.im.listener.ThinkCallBack
import app.im.ui.data.model.message.ChatMessage
import app.im.core.chat.data.model.Conversation2
import app.im.core.chat.data.model.MessageStateFailed
import app.im.core.chat.data.model.MessageStateSending
import app.im.core.chat.data.model.MessageStateSent
import app.im.core.chat.data.model.MessageTypeModule
import app.download.UserRepository
import app.log.util.NotificationFieldHolder

class SendCallback(
    private val message: ChatMessage,
    private val conversation: Conversation2
) : ThinkCallBack {

    override fun onSuccess(logId: Long) {
        message.status = MessageStateSent
        if (message.type != MessageTypeModule) {
            // The row is deleted by its local id and inserted again after serverId is set, so the
            // stored copy carries logId.
            conversation.dao.delete(message.localId)
            message.serverId = logId
            NotificationFieldHolder.log("local msg Id ${message.localId} - ${message.extraInfo}")
            conversation.dao.insert(message)
            conversation.dao.update(message)
            conversation.updateState(message)
            IMHelper.saveMessage(conversation.toId, message)
            UserRepository.markSent(message.localId)
        }
        NotificationFieldHolder.log("发送成功 success${logId} ${message.seq} ${message.content}")
        // Listeners are notified for every message type, including module messages.
        ThinkListenerManager.instance.notifyLastMessageStatus(MessageStateSent, conversation.toId)
    }

    override fun onProgress() {
        if (message.type != MessageTypeModule) {
            conversation.dao.update(message)
        }
        message.status = MessageStateSending
        NotificationFieldHolder.log("local msg Id ${message.localId}")
        ThinkListenerManager.instance.notifyLastMessageStatus(MessageStateSending, conversation.toId)
    }

    override fun onFail() {
        message.status = MessageStateFailed
        if (message.type != MessageTypeModule) {
            // Failed non-module messages are saved through the file-message path, and their
            // conversation state is set to the failed code.
            IMHelper.saveFileMessage(message)
            conversation.dao.update(message)
            conversation.updateState(message, MessageStateFailed.code)
        }
        NotificationFieldHolder.log("local msg Id ${message.localId}")
        ThinkListenerManager.instance.notifyLastMessageStatus(MessageStateFailed, conversation.toId)
    }

}
