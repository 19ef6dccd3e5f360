package app.config2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.renvenix.x431.diag.R;

import app.printer2.ToastUtils2;
import lib.core.link.FileOperationUtil;
import physics.link.BaseConnection;

import java.io.InputStream;
import java.util.Properties;

public class NetworkUtils2 {
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the application has no network to send on. */
    public static boolean isBlocked() {
        return !isNetworkConnected(com.evratix.common.base.BaseApplication.getContext());
    }

    /** Whether the network is up; when it is not, the user is told so. */
    public static boolean checkNetwork(Context context) {
        if (isNetworkConnected(context)) {
            return true;
        }
        ToastUtils2.showToast(context, R.string.common_network_unavailable);
        return false;
    }

    /** A property's value, trimmed; "" when it is not set. */
    /** Readies the activity for an input dialog: its soft keyboard is closed. */
    public static void prepareActivity(android.app.Activity activity) {
        android.view.View focus = activity.getCurrentFocus();
        if (focus != null) {
            ((android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static String getProperty(Properties properties, String key) {
        return properties == null ? "" : properties.getProperty(key, "").trim();
    }

    /** The app's settings, read from the asset config.properties; empty when there is none. */
    public static Properties loadProperties(Context context) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open("config.properties")) {
            properties.load(in);
        } catch (java.io.FileNotFoundException none) {
            // no such asset: no settings
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }

    /** A value the build puts in the manifest's meta-data; "" when it is not set. */
    public static String getConfigValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The dimension resource in whole pixels. */
    public static int getDimensionValue(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    /** Whether the device is connected (state 3) and its firmware version is recorded under the path. */
    public static boolean isDeviceReady(BaseConnection connection, String serialNo, String path) {
        return connection != null && connection.getState() == 3
                && !TextUtils.isEmpty(FileOperationUtil.getInstance(path).readBinVersion(serialNo));
    }
}
