/*
 * Holds one unsent message as values fixed at construction. It keeps the conversation id, log and
 * local ids, the text and time, the raw body, a type code, a local path and a duration.
 */
package app.im.db.dao;

/** A message that could not be sent, kept to be sent again. */
public class FailMessageHistory {
    private final String conversationId;
    private final long logId;
    private final String content;
    private final long timestamp;
    /**
     * The array is stored and returned as given, so whoever changes it changes this record.
     */
    private final byte[] body;
    /**
     * The key that MessageDao's getFailMessage and deleteFailMessage take on their own, with no
     * conversation id.
     */
    private final long localId;
    private final int type;
    private final String localPath;
    private final int duration;

    public FailMessageHistory(String conversationId, long logId, String content, long timestamp, byte[] body, long localId, int type, String localPath, int duration) {
        this.conversationId = conversationId;
        this.logId = logId;
        this.content = content;
        this.timestamp = timestamp;
        this.body = body;
        this.localId = localId;
        this.type = type;
        this.localPath = localPath;
        this.duration = duration;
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

    public byte[] getBody() {
        return body;
    }

    public long getLocalId() {
        return localId;
    }

    public int getType() {
        return type;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getDuration() {
        return duration;
    }
}
