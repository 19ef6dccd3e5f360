package app.core.chat.client.message.model

/** The send state of a chat message; value is the number the conversation row keeps (lastMessageStatus). */
enum class MessageStatus(val value: Int) {
    SENDING(0), SENT(1), FAILED(2)
}
