package app.im.core.base.sdk.chat

/** What a chat message is: a user's message, a notice (someone joined) or a recall notice; code is its stored type. */
enum class MessageKind(val code: Int) {
    USER(0), JOIN(1), RECALL(2);

    companion object {
        fun of(code: Int): MessageKind = values().firstOrNull { it.code == code } ?: USER
    }
}

object NoticeKind {
    val JOIN = MessageKind.JOIN
}

object RecallKind {
    val RECALL = MessageKind.RECALL
}

/** Whether a message reached the server; code is its stored status. */
enum class MessageStateSent(val code: Int) {
    SENDING(0), SENT(1);

    companion object {
        fun of(code: Int): MessageStateSent = values().firstOrNull { it.code == code } ?: SENDING
    }
}
