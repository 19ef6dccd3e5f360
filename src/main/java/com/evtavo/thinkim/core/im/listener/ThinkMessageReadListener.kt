package com.evtavo.thinkim.core.im.listener

/** Told when the messages of a conversation have been read. */
interface ThinkMessageReadListener {
    fun messageRead(conversationId: String)
}
