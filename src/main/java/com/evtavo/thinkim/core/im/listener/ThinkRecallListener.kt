package com.evtavo.thinkim.core.im.listener

/** The outcome of taking a message back, and a message the other side took back. */
interface ThinkRecallListener {
    fun recallSuccess(logId: Long)

    fun recallFail()

    fun recallReceived(logId: Long, conversationId: String)
}
