package com.evtavo.thinkim.core.im.db

/**
 * A conversation row of the IM store: one per chat partner (or service) of a user. lastMedia is
 * what the conversation list shows for the last message; it is not stored.
 */
class Conversation(
    var uid: String?,
    var toId: String?,
    var serviceId: String?,
    var dialogId: Int,
    var conversationId: String,
    var toAvatar: String?,
    var toName: String?,
    var unreadCount: Int,
    var lastTime: String?,
    var lastMessage: String? = "",
    conversationType: Int? = null,
    var lastMessageStatus: Int = 0
) {
    var messageType: Int? = conversationType
    var lastMedia: String? = null
}
