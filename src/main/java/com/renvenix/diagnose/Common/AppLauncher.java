/*
 * Provides static helpers that read the saved login flag, check for an active network, and start
 * screens in another app. The report and settings helpers start the activity by an explicit
 * package and class name, and the print-back helper parses a custom-scheme intent URI. Each
 * launcher catches any exception and only prints it, so a missing target app does not crash the
 * caller.
 */
package com.renvenix.diagnose.Common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.renvenix.framework.cache.PreferenceHelper;

public class AppLauncher {
    /**
     * user is login state
     */
    public static boolean isLoggedIn(Context context) {
        String state;
        state = PreferenceHelper.getInstance(context).getString(
                "login_state", "0");
        // Logged in only when the stored "login_state" is exactly "1"; when the key is absent, the
        // default "0" gives false.
        if (!TextUtils.isEmpty(state) && state.equals("1")) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 判断网络状态
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Follows the same rule as the fragment's updateNetworkState: there must be an active
        // network that is connected or connecting.
        if (info == null || !info.isConnectedOrConnecting()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 启动外部应用的报告页面
     */
    public static void openReport(Context context, String path, int fromCaller) {

        // The explicit component targets the report activity of another installed app by package
        // and class name.
        String PACKAGE_NAME = "com.eucheng.app";
        String CLASS_NAME = PACKAGE_NAME + ".ui.report.ReportActivity";
        ComponentName componentName = new ComponentName(PACKAGE_NAME,
                CLASS_NAME);

        // If that activity does not exist, startActivity throws, and the exception is caught and
        // printed instead of propagating.
        try {
            Intent intent = new Intent();
            intent.setComponent(componentName);
            intent.putExtra("send.report.path", path);
            intent.putExtra("reportType", fromCaller);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动外部应用的设置页面
     */
    public static void openSettings(Context context) {
        String PACKAGE_NAME = "com.eucheng.app";
        String CLASS_NAME = PACKAGE_NAME + ".ui.settings.SettingsActivity";
        ComponentName componentName = new ComponentName(PACKAGE_NAME,
                CLASS_NAME);
        try {
            Intent intent = new Intent();
            intent.setComponent(componentName);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openPrintBack(Context context) {
        try {
            // URI_INTENT_SCHEME parses the string into an Intent, and parse or launch failures are
            // caught below.
            context.startActivity(Intent.parseUri("mogo://printback", Intent.URI_INTENT_SCHEME));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
