/*
 * Callback through which an incoming ChatMessage is handed to a listener.
 */
package com.evtavo.thinkim.core.im.listener

import app.im.ui.data.model.message.ChatMessage

interface ThinkReceiverListener {
    fun onMessageReceived(message: ChatMessage)
}
