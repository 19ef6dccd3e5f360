// Stand-in for Firebase Cloud Messaging (com.google.firebase), not served by the registry; push is off here: a Service that would hear push messages and
// token changes; without the push service no message or token arrives.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
