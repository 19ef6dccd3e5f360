/*
 * Holds a recalled message as values set once in the constructor: the conversation id, log and
 * local ids, the text, the time and a message type code.
 */
package app.im.db.dao;

/** A message the sender took back. */
public class RecallMessage {
    private final String conversationId;
    private final long logId;
    private final String content;
    private final long timestamp;
    private final long localId;
    /**
     * Kept as a raw int. Unlike MessageHistory and FailMessageHistory, this record keeps no body
     * bytes and no file path.
     */
    private final int messageType;

    public RecallMessage(String conversationId, long logId, String content, long timestamp, long localId, int messageType) {
        this.conversationId = conversationId;
        this.logId = logId;
        this.content = content;
        this.timestamp = timestamp;
        this.localId = localId;
        this.messageType = messageType;
    }

    public String getConversationId() {
        return conversationId;
    }

    public long getLogId() {
        return logId;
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
