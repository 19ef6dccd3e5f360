package app.think.core.im.chat.view

/** The chat screen as the IM code drives it. */
interface ChatView {
    /** Shows the message with this local id again (e.g. after it was rated). */
    fun updateMessage(msgId: Long)
}
