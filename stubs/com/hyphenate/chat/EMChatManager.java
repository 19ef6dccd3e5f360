// Stand-in for the Easemob IM / customer-service SDK (com.hyphenate), not served by the registry; offline: the conversations kept on this device.
package com.hyphenate.chat;

import java.util.Hashtable;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new Hashtable<>();

    /** The conversations by id; offline, only those kept on this device (none until the IM server delivers messages). */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        return conversations.remove(username) != null;
    }
}
