package com.evtavo.thinkim.core.im.db;

/** A conversation row of the IM store: one per chat partner (or service) of a user. */
public class Conversation {
    private final String uid;
    private final String toId;
    private final String serviceId;
    private final int dialogId;
    private final String conversationId;
    private final String toAvatar;
    private final String toName;
    private final int unreadCount;
    private final String lastTime;
    private final String lastMessage;
    private final Integer messageType;
    private final int lastMessageStatus;

    public Conversation(String uid, String toId, String serviceId, int dialogId, String conversationId, String toAvatar, String toName, int unreadCount, String lastTime, String lastMessage, Integer messageType, int lastMessageStatus) {
        this.uid = uid;
        this.toId = toId;
        this.serviceId = serviceId;
        this.dialogId = dialogId;
        this.conversationId = conversationId;
        this.toAvatar = toAvatar;
        this.toName = toName;
        this.unreadCount = unreadCount;
        this.lastTime = lastTime;
        this.lastMessage = lastMessage;
        this.messageType = messageType;
        this.lastMessageStatus = lastMessageStatus;
    }

    public String getUid() {
        return uid;
    }

    public String getToId() {
        return toId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public int getDialogId() {
        return dialogId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public String getToName() {
        return toName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public String getLastTime() {
        return lastTime;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public int getLastMessageStatus() {
        return lastMessageStatus;
    }
}
