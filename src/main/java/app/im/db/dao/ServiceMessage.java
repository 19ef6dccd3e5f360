/*
 * An immutable row of a conversation's service message: the constructor sets all five values once
 * and the getters only return them, so a changed value needs a new instance.
 */
package app.im.db.dao;

/** A service (system) message of a conversation. */
public class ServiceMessage {
    private final String conversationId;
    private final String content;
    private final long timestamp;
    private final long localId;
    /**
     * ChatMessage.fromService turns this code into the message kind through MessageKind.of, and it
     * marks every such message as sent.
     */
    private final int messageType;

    public ServiceMessage(String conversationId, String content, long timestamp, long localId, int messageType) {
        this.conversationId = conversationId;
        this.content = content;
        this.timestamp = timestamp;
        this.localId = localId;
        this.messageType = messageType;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getLocalId() {
        return localId;
    }

    public int getMessageType() {
        return messageType;
    }
}
