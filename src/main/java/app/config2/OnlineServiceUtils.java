package app.config2;

import android.content.pm.PackageManager;

import com.evratix.common.config.ApplicationConfig;

/**
 * The online service is a web page, so it is supported where the device has a WebView.
 */
public class OnlineServiceUtils {
    public static boolean isOnlineServiceSupported() {
        return ApplicationConfig.context != null
                && ApplicationConfig.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
    }
}
