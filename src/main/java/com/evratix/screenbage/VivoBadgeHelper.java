package com.evratix.screenbage;

import android.content.Context;
import android.content.Intent;

/** The badge on the vivo launcher icon, set by the launcher's broadcast. */
public class VivoBadgeHelper {

    public static void setBadgeCount(Context context, int count) {
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", HuaweiBadgeHelper.launcherClassName(context));
        intent.putExtra("notificationNum", count);
        context.sendBroadcast(intent);
    }
}
