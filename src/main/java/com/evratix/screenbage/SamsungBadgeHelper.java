package com.evratix.screenbage;

import android.content.Context;
import android.content.Intent;

/** The badge on the Samsung launcher icon, set by the launcher's broadcast. */
public class SamsungBadgeHelper {

    public static void setBadgeCount(Context context, int count) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", HuaweiBadgeHelper.launcherClassName(context));
        context.sendBroadcast(intent);
    }
}
