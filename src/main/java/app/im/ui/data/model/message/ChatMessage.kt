package app.im.ui.data.model.message

/** One chat message of a conversation: its text and the conversation it belongs to. */
class ChatMessage {
    var conversationId: String = ""
    var content: String? = null

    /** What the sender of a message hears back: sent (with the server's log id), a status change, an error. */
    interface Callback {
        fun onSuccess(logId: Long)

        fun onStatusUpdate()

        fun onError()
    }
}
