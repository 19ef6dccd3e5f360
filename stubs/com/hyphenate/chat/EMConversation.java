// Stand-in for the Easemob IM / customer-service SDK (com.hyphenate), not served by the registry; offline: a conversation (with one peer).
package com.hyphenate.chat;

public class EMConversation {
    private final String conversationId;

    public EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    /** The newest message; offline no message is delivered, so none. */
    public EMMessage getLastMessage() {
        return null;
    }

    public String conversationId() {
        return conversationId;
    }
}
