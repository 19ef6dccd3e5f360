package com.renvenix.physics.wifi.accesspoint;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.renvenix.bluetooth.R;
import com.renvenix.physics.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * References the access point
 */
public class AccessPoint implements Comparable {
    /**
     * Tag for this class's log output; the same tag is used for both Log and LogUtils.
     */
    static final String LOG_TAG = "AccessPointCustom";
    /**
     * network id
     */
    private int networkId;
    /**
     * Signal strength
     */
    private int rssi;
    /**
     * Current connection information
     */
    private WifiInfo wifiInfo;

    private NetworkInfo networkInfo;

    /**
     * Security mode
     */
    private int securityMode;
    /**
     * The connection type is WPA, WPA2 or WPA WPA2
     */
    int pskType = -1;

    private Context context;
    /**
     * Wifi name
     */
    public String ssid;
    /**
     * hardware address
     */
    String bssid;
    /**
     * The configuration of wifi, if it has not been connected, it will be null
     */
    private WifiConfiguration wifiConfiguration;
    /**
     * Latest scan result
     */
    private ScanResult scanResult;
    /**
     * Status text: connection state, not in range or remembered
     */
    private String summary;
    public static final int INVALID_ID = -1;

    @Override
    public int compareTo(Object another) {
        AccessPoint result = (AccessPoint) another;
        return compareAccessPoint(result);
    }

    /**
     * Builds an unsaved item from a scan. It keeps networkId as INVALID_ID until a configuration
     * is known.
     */
    AccessPoint(Context context, ScanResult result) {
        this.context = context;
        wifiConfiguration = null;
        updateFromScan(result);
        refreshSummary();
    }

    /**
     * Builds a saved item that has not been seen in a scan. Its rssi is Integer.MAX_VALUE, and the
     * summary reads "not in range".
     */
    AccessPoint(Context context, WifiConfiguration config) {
        this.context = context;
        scanResult = null;
        updateFromConfiguration(config);
        refreshSummary();
    }

    /**
     * Use information in the scan to fill in various fields
     *
     * @param scanResult The result of the scan
     */
    private void updateFromScan(ScanResult scanResult) {
        networkId = INVALID_ID;
        ssid = scanResult.SSID;
        bssid = scanResult.BSSID;
        // Security mode scale, shared with getSecurityMode: 0 open, 1 WEP, 2 PSK, 3 EAP.
        securityMode = getScanSecurityMode(scanResult);
        if (securityMode == 2) {
            pskType = getScanPskType(scanResult);
        }
        rssi = scanResult.level;
        this.scanResult = scanResult;
    }

    /**
     * Use information on storage to fill in various fields.
     *
     * @param config configures information
     */
    private void updateFromConfiguration(WifiConfiguration config) {
        networkId = config.networkId;
        // Stored SSIDs keep their surrounding quotes, so they are stripped here to match raw scan
        // SSIDs.
        ssid = (config.SSID == null ? "" : stripQuotes(config.SSID));
        bssid = config.BSSID;
        securityMode = getSecurityMode(config);
        // Integer.MAX_VALUE marks "no signal seen". compareAccessPoint, refreshSummary and
        // getSignalLevel all test for it.
        rssi = Integer.MAX_VALUE;
        wifiConfiguration = config;
    }

    /**
     * Orders access points: connected first, then in range, then saved, then by signal level and name.
     *
     * @param wifiItem wifiItem
     * @return compare
     */
    public int compareAccessPoint(AccessPoint wifiItem) {
        if (!(wifiItem instanceof AccessPoint)) {
            return 1;
        }
        if (isConnected() && !wifiItem.isConnected())
            return -1;
        if (!isConnected() && wifiItem.isConnected())
            return 1;

        // If one only has a relative strength and the other doesn't, the one with a relative strength is closer
        if (rssi != Integer.MAX_VALUE && wifiItem.rssi == Integer.MAX_VALUE)
            return -1;
        if (rssi == Integer.MAX_VALUE && wifiItem.rssi != Integer.MAX_VALUE)
            return 1;

        // Saved networks come before unsaved ones
        if (networkId != INVALID_ID && wifiItem.networkId == INVALID_ID)
            return -1;
        if (networkId == INVALID_ID && wifiItem.networkId != INVALID_ID)
            return 1;

        // Sort by signal level, then by name
        int wifiLevelCompare = WifiManager.compareSignalLevel(wifiItem.rssi, rssi);
        if (wifiLevelCompare != 0) {
            return wifiLevelCompare;
        }

        return ssid.compareToIgnoreCase(wifiItem.ssid);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AccessPoint)) {
            return false;
        }
        // Equal means the same rank in compareAccessPoint: the same connection, range and saved
        // state, the same signal bucket, and the same SSID ignoring case.
        return (this.compareAccessPoint((AccessPoint) other) == 0);
    }

    @Override
    public int hashCode() {
        int result = 0;
        if (wifiInfo != null) {
            result += 13 * wifiInfo.hashCode();
        }
        result += 19 * rssi;
        result += 23 * networkId;
        result += 29 * ssid.hashCode();
        return result;
    }

    /**
     * Merges a scan result into this item if it has the same SSID and security mode.
     *
     * @param result result
     * @return If the results have been merged, boolean
     */
    boolean mergeScanResult(ScanResult result) {
        if (ssid.equals(result.SSID) && securityMode == getScanSecurityMode(result)) {
            // Keeps the strongest level seen across merged scan results. A weaker result still
            // replaces scanResult.
            if (WifiManager.compareSignalLevel(result.level, rssi) > 0) {
                rssi = result.level;
            }
            if (securityMode == 2) {
                pskType = getScanPskType(result);
            }
            scanResult = result;
            refreshSummary();
            return true;
        }
        return false;
    }

    /**
     * Updates the connection state; clears it if the info belongs to another network
     */
    void updateConnection(WifiInfo info, NetworkInfo networkInfo) {
        if (info != null && isSameNetwork(info)) {
            rssi = info.getRssi();
            this.wifiInfo = info;
            this.networkInfo = networkInfo;
            refreshSummary();
        } else if (this.wifiInfo != null) {
            this.wifiInfo = null;
            this.networkInfo = null;
            refreshSummary();
        }
    }

    /**
     * Whether this access point is the active connection
     */
    boolean isConnected() {
        // An unsaved item counts as connected only while its network state is not DISCONNECTED.
        return networkInfo != null && (networkId != INVALID_ID || networkInfo.getState() != NetworkInfo.State.DISCONNECTED);
    }

    /**
     * Refresh summary, the refresh status will be called when the state changes
     */
    private void refreshSummary() {
        summary = null;
        StringBuilder summary = new StringBuilder();
        // Priority is connection status, then "not in range", then "remembered". Otherwise the
        // summary is an empty string.
        if (isConnected()) {
            String builheHas = WifiStatusText.getStatusText(context, getDetailedState(), networkId == INVALID_ID);
            summary.append(builheHas);
        } else if (rssi == Integer.MAX_VALUE) {
            summary.append(context.getString(R.string.wifi_not_in_range));
        } else if (wifiConfiguration != null) {
            summary.append(context.getString(R.string.wifi_remembered));
        }
        this.summary = summary.toString();
    }

    static String stripQuotes(String str) {
        int length = str.length();
        // A length above 1 keeps a lone quote character as it is. For example, "\"Home\"" becomes
        // "Home".
        if (length > 1 &&
                str.charAt(0) == '"' && str.charAt(length - 1) == '"') {
            return str.substring(1, length - 1);
        }
        return str;
    }

    static int getSecurityMode(WifiConfiguration config) {
        // Bits 1, 2 and 3 are the WifiConfiguration.KeyMgmt indices for WPA_PSK, WPA_EAP and
        // IEEE8021X.
        if (config.allowedKeyManagement.get(1)) {
            return 2;
        }
        if (config.allowedKeyManagement.get(2) || config.allowedKeyManagement.get(3)) {
            return 3;
        }
        if (config.wepKeys[0] != null) {
            return 1;
        }
        return 0;
    }

    private static int getScanSecurityMode(ScanResult scanResult) {
        // WEP is checked first, so capabilities that also list PSK still give 1.
        if (scanResult.capabilities.contains("WEP")) {
            return 1;
        }
        if (scanResult.capabilities.contains("PSK")) {
            return 2;
        }
        if (scanResult.capabilities.contains("EAP")) {
            return 3;
        }
        return 0;
    }

    private static int getScanPskType(ScanResult result) {
        // "WPA2-PSK" does not contain "WPA-PSK", so the two flags are tested independently.
        boolean wpa = result.capabilities.contains("WPA-PSK");
        boolean wpa2 = result.capabilities.contains("WPA2-PSK");
        if (wpa2 && wpa) {
            return 3;
        } else if (wpa2) {
            return 2;
        }
        else if (wpa) {
            return 1;
        } else {
            Log.w(LOG_TAG, "Received abnormal flag string: " + result.capabilities);
            return -1;
        }
    }

    private boolean isSameNetwork(WifiInfo info) {
        // Saved networks match by id; unsaved ones match by SSID. WifiInfo reports the SSID
        // wrapped in quotes.
        if (networkId != INVALID_ID) {
            return networkId == info.getNetworkId();
        } else {
            return ssid.equals(stripQuotes(info.getSSID()));
        }
    }

    NetworkInfo.DetailedState getDetailedState() {
        return networkInfo != null ? networkInfo.getDetailedState() : null;
    }

    int getSignalLevel() {
        // Returns -1 when out of range, otherwise a level from 0 to 3.
        if (rssi == Integer.MAX_VALUE) {
            return -1;
        }
        return WifiManager.calculateSignalLevel(rssi, 4);
    }

    public String toJson() {
        // Returns an empty string if building the JSON fails.
        String s = "";
        try {
            JSONObject json = new JSONObject();
            json.put("SSID", ssid);
            json.put("BSSID", bssid);
            json.put("rssi", rssi);
            json.put("securityMode", securityMode);
            json.put("pskType", pskType);
            json.put("summary", summary);
            json.put("isActive", isConnected());
            json.put("isSave", wifiConfiguration != null);
            json.put("networkId", networkId);
            s = json.toString();
            if (LogUtils.DEBUG) LogUtils.log(LOG_TAG, "json.toString()=" + s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return s;
    }
}
