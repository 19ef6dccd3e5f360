// Stand-in for the Easemob IM / customer-service SDK (com.hyphenate), not served by the registry; offline: the IM client; there is no IM server to send the push token to.
package com.hyphenate.chat;

import android.util.Log;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Not sent: no IM server is reachable. */
    public void sendFCMTokenToServer(String token) {
        Log.w("EMClient", "IM offline, FCM token not sent");
    }
}
