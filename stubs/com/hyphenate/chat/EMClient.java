// Stand-in for the Easemob IM / customer-service SDK (com.hyphenate), not served by the registry; offline: the IM client; there is no IM server to send the push token to.
package com.hyphenate.chat;

import android.util.Log;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** Not sent: no IM server is reachable. */
    public void sendFCMTokenToServer(String token) {
        Log.w("EMClient", "IM offline, FCM token not sent");
    }
}
