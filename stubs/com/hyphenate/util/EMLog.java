// Stand-in for the Easemob IM / customer-service SDK (com.hyphenate), not served by the registry; offline: the SDK log, written to android.util.Log.
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
