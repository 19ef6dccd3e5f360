package com.evtavo.thinkim.core.im.listener

/** Told when the send state of a conversation's last message changes. */
interface LastMessageStatusListener {
    fun onStatusChanged(status: Int, conversationId: String)
}
