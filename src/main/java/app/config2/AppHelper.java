/*
 * Static helpers for the login flag, network state and opening three fixed screens: a report
 * viewer, a settings screen and a URI-addressed print screen. Each launcher builds its Intent and
 * calls startActivity on the caller's context, printing any exception instead of throwing it. No
 * state is kept between calls.
 */
package app.config2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.renvenix.framework.cache.PreferenceHelper;

public class AppHelper {
    public static boolean isLoggedIn(Context mContext) {
        // A missing key defaults to "0", so a user counts as logged in only when the stored value
        // is exactly "1". Values such as "true" or " 1" give false.
        String state = PreferenceHelper.getInstance(mContext).getString("login_state", "0");
        if (TextUtils.isEmpty(state) || !state.equals("1")) {
            return false;
        }
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network that is still connecting also counts as available. With no active network the
        // method returns false.
        NetworkInfo currentNetwork = cm.getActiveNetworkInfo();
        if (currentNetwork != null) {
            return currentNetwork.isConnectedOrConnecting();
        }
        return false;
    }
    public static void openReportActivity(Context mContext, String filepath, int reportType) {
        // An explicit component in a fixed package is used, so nothing else can answer the intent.
        // If that activity is absent or start fails, the exception is printed and the caller is
        // not told.
        ComponentName cn = new ComponentName("com.example.app", "com.example.app.ui.report.ReportActivity");
        try {
            Intent intent = new Intent();
            intent.setComponent(cn);
            intent.putExtra("send.report.path",filepath);
            // The receiving screen reads the path under "send.report.path" and the int under
            // "reportType", so these keys must match there.
            intent.putExtra("reportType",reportType);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void openPrintBack(Context mContext) {
        try {
            String schema = "mogo://printback";
            // URI_INTENT_SCHEME turns the custom-scheme string into a plain VIEW intent on that
            // URI. A parse failure lands in the same catch as a failed start.
            Intent intent = Intent.parseUri(schema, Intent.URI_INTENT_SCHEME);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void openSettingsActivity(Context mContext) {
        ComponentName cn = new ComponentName("com.example.app", "com.example.app.ui.settings.SettingsActivity");
        try {
            Intent intent = new Intent();
            intent.setComponent(cn);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
