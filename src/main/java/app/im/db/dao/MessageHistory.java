/*
 * Holds one stored message as values set once in the constructor. It keeps the conversation id,
 * the log, dialog and local ids, whether this side sent the message, its text and time, a read
 * flag, the raw body, status and type codes, and a local file path.
 */
package app.im.db.dao;

/** A message of a conversation as stored by the IM store (body holds the raw message bytes). */
public class MessageHistory {
    private final String conversationId;
    private final long logId;
    private final int dialogId;
    private final boolean isSender;
    private final String content;
    private final long timestamp;
    private final boolean isRead;
    /**
     * The array is kept and returned as given, not copied, so changes to it show in this record.
     */
    private final byte[] body;
    private final long localId;
    /**
     * Raw codes: MessageStateSent.of and MessageKind.of can map them, and they fall back to
     * SENDING and USER for any code they don't know.
     */
    private final int status;
    private final int type;
    private final String localFilePath;

    public MessageHistory(String conversationId, long logId, int dialogId, boolean isSender, String content, long timestamp, boolean isRead, byte[] body, long localId, int status, int type, String localFilePath) {
        this.conversationId = conversationId;
        this.logId = logId;
        this.dialogId = dialogId;
        this.isSender = isSender;
        this.content = content;
        this.timestamp = timestamp;
        this.isRead = isRead;
        this.body = body;
        this.localId = localId;
        this.status = status;
        this.type = type;
        this.localFilePath = localFilePath;
    }

    public String getConversationId() {
        return conversationId;
    }

    public long getLogId() {
        return logId;
    }

    public int getDialogId() {
        return dialogId;
    }

    public boolean isSender() {
        return isSender;
    }

    public String getContent() {
        return content;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isRead() {
        return isRead;
    }

    public byte[] getBody() {
        return body;
    }

    public long getLocalId() {
        return localId;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }
}
