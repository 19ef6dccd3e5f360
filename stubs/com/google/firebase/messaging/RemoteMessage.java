// Stand-in for Firebase Cloud Messaging (com.google.firebase), not served by the registry; push is off here: a received push message (data and notification).
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data = new HashMap<>();

    public Map<String, String> getData() {
        return data;
    }

    /** The notification part; none without a push service. */
    public Notification getNotification() {
        return null;
    }

    public static class Notification {
        private final String body;

        public Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
