package com.evtavo.thinkim.core.im.listener

import app.shared.im.core.base.message.ChatMessage

interface ThinkReceiverListener {
    /**
     * Called once for each incoming chat message.
     */
    fun onMessageReceived(message: ChatMessage)
}
