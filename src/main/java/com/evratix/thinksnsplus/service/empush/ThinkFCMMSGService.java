/*
 * Handles incoming Firebase Cloud Messaging pushes and turns them into local notifications.
 * onMessageReceived logs the payload and passes the data "type" to the unread counter. It then
 * parses the JSON "content" data field into a map and picks one NotificationUtils.handleMessage
 * call from its notice_type, id and url values. onNewToken only defers to the base class.
 */
package com.evratix.thinksnsplus.service.empush;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.MLog;
import com.evratix.thinksnsplus.utils.NotificationUtils;

import app.config2.AppConfig;
import app.ui.util.UnreadCounter;

import java.util.HashMap;
import java.util.Map;

public class ThinkFCMMSGService extends FirebaseMessagingService {
    private static final String TAG = "FCM";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // The body part of the log is empty when the push carries no notification block, as with
        // data-only messages.
        MLog.e(TAG, "*********  EMFCMMSGService  ***********  onMessageReceived  收到消息了   size == " + message.getData().size() + "\n body " + (message.getNotification() != null ? message.getNotification().getBody() : ""));
        String data_type = null;
        String message_content = null;
        String message_title = "";
        String message_body = "";

        // Map.get returns null for an absent key, so a push without "type" skips both the unread
        // update and all notification handling below.
        data_type = message.getData().get("type");
        message_content = message.getData().get("content");
        // Title and body both come from the notification body; for data-only pushes they stay
        // empty strings.
        if (message.getNotification() != null) {
            message_title = message.getNotification().getBody();
            message_body = message.getNotification().getBody();
        }


        Map<String, String> map = message.getData();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            MLog.e(TAG, "entry " + entry.getKey() + " - " + entry.getValue());
        }

        if (!TextUtils.isEmpty(data_type)) {
            UnreadCounter.instance.onPushReceived(data_type, message_title);
        }


        new TypeToken<HashMap<String, String>>() {
        }.getType();

        Gson gson = new Gson();
        // Gson parsing into a raw HashMap turns JSON numbers into Double, so
        // {"notice_type":4,"id":12} yields 4.0 and 12.0 rather than integers.
        HashMap hashMap = gson.fromJson(message_content, HashMap.class);

        //处理消息内容
        if (!TextUtils.isEmpty(data_type)) {
            Object id = hashMap.get("id");
            String sub_type = (String) hashMap.get("sub_type");
            NotificationUtils notificationUtils = new NotificationUtils(ApplicationConfig.context);
            String url = (String) hashMap.get("url");

            // String.valueOf gives "4.0" for a numeric 4, "4" for the string "4", and "null" when
            // the key is absent, so this value is never empty. That is why each check below
            // accepts two spellings.
            String notice_type = String.valueOf(hashMap.get("notice_type"));
            AppConfig.messageNoticeName = notice_type;
            //优先使用notice_type字段区分推送
            if (!TextUtils.isEmpty(notice_type)) {
                // Notice type 4 forwards url and sub_type with mode 4 and no id.
                if ("4".equals(notice_type) || "4.0".equals(notice_type)) {
                    notificationUtils.handleMessage(null, message_title, message_body, url, 4, sub_type, "");
                } else if ("3".equals(notice_type) || "3.0".equals(notice_type)) {
                    // Only a string id such as "12" is parsed here; a numeric id such as 12.0
                    // fails the instanceof check and is sent as null.
                    if (id != null && id instanceof String) {
                        notificationUtils.handleMessage(Integer.valueOf(Integer.parseInt((String) id)), message_title, message_body, null, 1);
                    } else {
                        notificationUtils.handleMessage(null, message_title, message_body, null, 1);
                    }
                } else if (TextUtils.isEmpty(url)) {
                    // Covers any other notice type without a url: a numeric id is truncated (12.0
                    // becomes 12), a string id is parsed, and anything else becomes null.
                    notificationUtils.handleMessage(id instanceof Number ? Integer.valueOf(((Number) id).intValue()) : id instanceof String ? Integer.valueOf(Integer.parseInt((String) id)) : null, message_title, message_body, null, 0);
                } else {
                    // A non-empty url takes mode 2, with the url and no id.
                    notificationUtils.handleMessage(null, message_title, message_body, url, 2);
                }
            } else if (id != null && !TextUtils.isEmpty(url)) {
                notificationUtils.handleMessage(Integer.valueOf(Integer.parseInt((String) id)), message_title, message_body, null, 0);
            }
        }
    }

    /**
     * The refreshed token is not stored or sent anywhere here.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }
}
