/*
 * Turns a push message into one status-bar notification. handleMessage chooses where a tap leads:
 * the web page screen with the url and title when a url is given, otherwise the home screen. It
 * makes sure the "push" channel exists on Android 8 and later, then posts the notification under
 * the push's id or a time-derived one. The same number is the PendingIntent request code, so each
 * notification keeps its own tap intent.
 */
package com.evratix.thinksnsplus.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.settings.aboutus.CustomWEBActivity;

/**
 * Push messages in the status bar: each is one notification (its id, when the push names one) whose tap opens the
 * web page of its url, or else the home screen.
 */
public class NotificationUtils {
    private static final String CHANNEL_ID = "push";
    private final Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }

    public void handleMessage(Integer id, String title, String body, String url, int type) {
        handleMessage(id, title, body, url, type, null, "");
    }

    public void handleMessage(Integer id, String title, String body, String url, int type, String subType, String extra) {
        Intent open = TextUtils.isEmpty(url) ? new Intent(context, HomeActivity.class)
                : new Intent(context, CustomWEBActivity.class).putExtra("web_url", url).putExtra("web_title", title);
        // The intent is started from a plain Context, not an Activity, and Android allows that
        // only with a new task.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps its current settings, so repeating this
            // for every message does no harm.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // With no id, the clock's millisecond value cut to an int is used, so id-less pushes get
        // separate notifications unless two arrive in the same millisecond.
        int notificationId = id != null ? id : (int) System.currentTimeMillis();
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, notificationId, open,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        // Posting under an id that is already shown replaces that notification.
        manager.notify(notificationId, notification);
    }
}
