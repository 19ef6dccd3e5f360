/*
 * Handles recall results for one message. On success it marks the stored history row as recalled
 * and removes that row from the user repository.
 */
package com.evtavo.thinkim.core.im.manager

import com.evtavo.thinkim.core.im.listener.ThinkRecallListener
import app.im.core.chat.data.model.Conversation2
import app.download.UserRepository
import app.im.db.dao.MessageHistory
import app.log.util.NotificationFieldHolder

class RecallCallback(
    private val messageId: String,
    private val history: MessageHistory?,
    private val conversation: Conversation2?
) : ThinkRecallListener {

    override fun recallSuccess(logId: Long) {
        NotificationFieldHolder.log("recall message id $messageId - ${history?.id}")
        // Without a history row, nothing changes locally and only the log line runs.
        history?.let {
            conversation?.dao?.markRecalled(it.id)
            UserRepository.deleteRecalled(it.id)
        }
    }

    override fun recallFail() {
    }

    override fun recallReceived(logId: Long, conversationId: String) {

    }
}
