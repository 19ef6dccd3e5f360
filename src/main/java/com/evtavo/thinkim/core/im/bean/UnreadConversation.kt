package com.evtavo.thinkim.core.im.bean

/** The server's "noReadFriendList" body: the conversations with unread messages. */
class UnreadConversation(val list: List<Item>?) {
    class Item(
        val from_id: String?,
        val nick_name: String?,
        val avarar: String?,
        val content: String?,
        val time_line: Any?,
        val count: Int
    )
}
