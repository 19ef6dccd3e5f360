// Stand-in for Firebase Cloud Messaging (com.google.firebase), not served by the registry; push is off here: a Service that would hear token refreshes; none arrive.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
