// Stand-in for the Easemob IM / customer-service SDK (com.hyphenate), not served by the registry; offline: the customer-service client; never logged in.
package com.hyphenate.chat;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedInBefore() {
        return false;
    }
}
