/*
 * Keeps one shared WifiController for the process and adds a password-protected network by SSID,
 * saves it and connects to it. The configuration is built by addWpaNetwork, and the connection
 * goes through connectNetwork.
 */
package com.renvenix.physics.wifi.accesspoint;

import android.content.Context;

/**
 * WiFi Connection handler
 */
public class WifiConnector extends WifiController {
    private static WifiConnector mInstance;

    private WifiConnector(Context context) {
        super(context);
    }

    /**
     * The context passed on the first call builds the only instance. Later calls return that
     * instance and ignore their context argument.
     */
    public static WifiConnector getInstance(Context context) {
        if (mInstance == null) {
            synchronized (WifiConnector.class) {
                if (mInstance == null) {
                    mInstance = new WifiConnector(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Connecting has a password for Wi-fi
     *
     * @param SSID  name
     * @param password  password
     * @return return value
     */
    public boolean connectWithPassword(String SSID, String password) {
        // netID is -1 for an empty SSID or password, or when the framework add or save fails. In
        // that case nothing is saved or connected, and false is returned.
        int netID = addWpaNetwork(SSID, password);//注意:只适用于WPA/WPA2加密方式
        boolean result = false;
        if (-1 != netID) {
            // Both calls always run. The result is true only if both report success.
            boolean saveValue = saveConfiguration();
            boolean connectValue = connectNetwork(netID);
            result = (saveValue && connectValue);
        }
        return result;
    }

}
