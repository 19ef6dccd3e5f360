/*
 * Firebase messaging service that logs incoming messages through EMLog and passes each new FCM
 * registration token to the EMClient singleton via sendFCMTokenToServer.
 */
package com.evratix.thinksnsplus.service.empush;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.hyphenate.chat.EMClient;
import com.hyphenate.util.EMLog;

public class EMFCMMSGService extends FirebaseMessagingService {

    private static final String TAG = "FCM";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        EMLog.e(TAG, "*********  EMFCMMSGService  ***********  onMessageReceived  收到消息了   size == " + remoteMessage.getData().size());
        if (remoteMessage.getData().size() > 0) {
            // Only the "alert" entry is read, and only so it can be logged; a data map without
            // that key logs null.
            String alert = remoteMessage.getData().get("alert");
            EMLog.e(TAG, "*********  EMFCMMSGService  ***********  走了 true 分支");
            EMLog.e(TAG, "onMessageReceived: " + alert);
        } else {
            EMLog.e(TAG, "*********  EMFCMMSGService  ***********  走了 flase 分支");
        }
    }


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Runs for every token Firebase reports, so each new token is handed on to EMClient.
        EMClient.getInstance().sendFCMTokenToServer(s);
    }
}
