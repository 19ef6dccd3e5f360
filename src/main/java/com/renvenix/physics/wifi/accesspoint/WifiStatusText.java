/*
 * Turns a NetworkInfo.DetailedState into status text taken from string-array resources, indexed by
 * the state's ordinal. When an SSID is given, it is formatted into the text. The public overload
 * passes no SSID and is what the access point summary uses.
 */
package com.renvenix.physics.wifi.accesspoint;

import android.content.Context;
import android.net.NetworkInfo.DetailedState;

import com.renvenix.bluetooth.R;

/**
 * Builds Wi-Fi status texts
 */
public class WifiStatusText {
    /**
     * Fetching status information from Wi-Fi in DetailedState
     *
     * @param ssid ssid
     * @param state state
     * @return 状态信息文本
     */

    static String getStatusText(Context context, String ssid, DetailedState state, boolean isUnsaved) {
        // A connected, unsaved network with no SSID gets its own dedicated string.
        if (state == DetailedState.CONNECTED && isUnsaved && ssid == null) {
            return context.getString(R.string.connected_via_wfa);
        }

        // state must not be null. The resource arrays must list entries in DetailedState
        // declaration order.
        int index = state.ordinal();

        String[] wifiStatus = context.getResources().getStringArray(ssid == null ? R.array.wifi_status : R.array.wifi_status_with_ssid);

        // An ordinal past the end of the array, or an empty entry, yields an empty string.
        return (index < wifiStatus.length && wifiStatus[index].length() != 0) ? String.format(wifiStatus[index], ssid) : "";
    }

    public static String getStatusText(Context context, DetailedState state, boolean isUnsaved) {
        return getStatusText(context, null, state, isUnsaved);
    }
}
