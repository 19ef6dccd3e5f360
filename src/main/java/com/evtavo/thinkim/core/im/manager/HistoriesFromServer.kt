/*
 * Fetches chat history for a peer on the IO dispatcher and passes the list to the callback on the
 * caller's context.
 */
package com.evtavo.thinkim.core.im.manager

import com.evtavo.thinkim.core.im.helper.IMHelper
import app.im.ui.data.model.message.ChatMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getHistoriesFromServer(
    callback: (List<ChatMessage>) -> Unit,
    error: ((Exception) -> Unit)?, toId: String, logId: Long
) {
    try {
        val messageList =
            withContext(Dispatchers.IO) {
                IMHelper.fetchChatHistories(toId, logId)
            }
        callback(messageList)
    } catch (ex: Exception) {
        // When the error handler is null, failures are dropped silently.
        error?.invoke(ex)
    }
}
