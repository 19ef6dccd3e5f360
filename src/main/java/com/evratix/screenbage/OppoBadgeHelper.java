package com.evratix.screenbage;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

/** The badge on the OPPO launcher icon, set through the launcher's badge provider. */
public class OppoBadgeHelper {

    public static void setBadgeCount(Context context, int count) {
        try {
            Bundle extras = new Bundle();
            extras.putInt("app_badge_count", count);
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
