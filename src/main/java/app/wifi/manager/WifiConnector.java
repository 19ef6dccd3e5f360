/*
 * Lazily creates one shared WifiHelper with double-checked locking. Its WPA connect shortcut adds
 * or updates the config, saves, then switches to it, and returns true only if every step succeeds.
 */
package app.wifi.manager;

import android.content.Context;

/**
 * 单例
 */
public class WifiConnector extends WifiHelper {
    private static WifiConnector instance = null;

    private WifiConnector(Context context) {
        super(context);

    }

    public static WifiConnector getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiConnector.class) {
                if (instance == null) {
                    // Later callers' contexts are ignored.
                    instance = new WifiConnector(context);
                }
            }
        }
        return instance;
    }

    public boolean connectWpaNetwork(String ssid, String password) {
        int netId = addWpaNetwork(ssid, password);
        if (-1 != netId) {
            boolean saved = saveConfig();
            boolean connect = connectToNetwork(netId);
            return saved && connect;

        }
        return false;
    }

}
