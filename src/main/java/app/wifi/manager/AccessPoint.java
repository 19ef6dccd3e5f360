/*
 * Models one Wi-Fi network for display, built either from a saved WifiConfiguration or from a
 * ScanResult, and derives its security mode, PSK variant, signal and a localized status summary.
 * Each constructor fills the fields through updateFromConfig or updateFromScan and then calls
 * refreshSummary. Afterwards mergeScanResult folds a matching scan in and updateConnection
 * attaches or drops live connection data, and both rebuild the summary. An rssi of
 * Integer.MAX_VALUE marks a network not seen in range, and a networkId of INVALID_ID marks one
 * with no saved config. compareTo, refreshSummary and toJson branch on these markers.
 */
package app.wifi.manager;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.renvenix.bluetooth.R;
import com.evratix.common.utils.MLog;
import com.renvenix.physics.wifi.accesspoint.WifiStatusText;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a saved or scanned Wi-Fi access point
 */

public class AccessPoint implements Comparable<AccessPoint> {
    public static final String TAG = "AccessPointCustom";

    public static final int SECURITY_NONE = 0;

    public static final int SECURITY_WEP = 1;

    public static final int SECURITY_PSK = 2;

    public static final int SECURITY_EAP = 3;

    /**
     * The networkId of entries built from a scan. matchesInfo and compareTo treat this value as
     * "not saved".
     */
    public static final int INVALID_ID = -1;
    private Context context;
    /**
     * WifiConfiguration不为空时 代表这个对象是代表已经保存的Wifi
     */
    private WifiConfiguration config;
    /**
     * Both are set only by updateConnection when the WifiInfo matches this entry, and cleared once
     * it stops matching. A non-null networkInfo is the first condition of isConnected.
     */
    private WifiInfo connectionInfo;
    private NetworkInfo networkInfo;
    private int networkId;
    private int rssi;
    private String summary;
    public String bssid;
    public String ssid;
    /**
     * Stays -1 for entries built from a config, which never compute it, and for scans whose
     * capabilities lack both PSK markers.
     */
    public int pskType = -1;
    private int securityMode;//SECURITY_* 常量之一

    /**
     * ScanResult不为空时 代表这个对象是代表扫描到的wifi
     */
    private ScanResult scanResult;

    public AccessPoint(Context context, ScanResult result) {
        this.context = context;
        this.config = null;
        updateFromScan(result);
        refreshSummary();
    }

    public AccessPoint(Context context, WifiConfiguration config) {
        this.context = context;
        this.scanResult = null;
        updateFromConfig(config);
        refreshSummary();
    }

    private void updateFromConfig(WifiConfiguration config) {
        networkId = config.networkId;
        // Saved SSIDs carry surrounding quotes, so stripping them lets mergeScanResult compare
        // against the bare scan SSID: "Home" in quotes becomes Home. A null SSID becomes an empty
        // string.
        ssid = (config.SSID == null ? "" : trimQuotes(config.SSID));
        bssid = config.BSSID;
        securityMode = securityOfConfig(config);
        // Sentinel for "not in range" until a merged scan or a matching connection supplies a real
        // reading.
        rssi = Integer.MAX_VALUE;
        this.config = config;
    }

    private void updateFromScan(ScanResult result) {
        networkId = INVALID_ID;
        ssid = result.SSID;
        bssid = result.BSSID;
        securityMode = securityTypeOf(result);
        //如果是PSK类型的需要多一个步骤去获取是哪种PSK算法
        if (securityMode == SECURITY_PSK) {
            pskType = pskTypeOf(result);
        }
        rssi = result.level;
        scanResult = result;
    }

    private void refreshSummary() {
        summary = null;
        StringBuilder builder = new StringBuilder();
        // Priority is a connection status first, then "not in range", then "remembered". An
        // unsaved, unconnected network that is in range ends up with an empty summary.
        if (isConnected()) {
            // This is the active connection
            builder.append(WifiStatusText.getStatusText(context, getDetailedState(), networkId == INVALID_ID));
        } else if (rssi == Integer.MAX_VALUE) {
            // Wifi out of range
            builder.append(context.getString(R.string.wifi_not_in_range));
        } else if (config != null) {
            // In range and saved
            builder.append(context.getString(R.string.wifi_remembered));
        }
        summary = builder.toString();
    }

    public static String trimQuotes(String str) {
        final int len = str.length();
        // Strips only a matching pair of quotes. A quoted Home gives Home, while a lone quote
        // (length 1) or Home followed by a single quote is returned unchanged.
        if ((len > 1) && (str.charAt(0) == '\"') && (str.charAt(len - 1) == '\"')) {
            return str.substring(1, len - 1);
        }
        return str;
    }

    /**
     * 获取ScanResult的PSK类型: 1 WPA, 2 WPA2, 3 WPA/WPA2, -1 未知
     */
    private static int pskTypeOf(ScanResult result) {
        boolean wpa = result.capabilities.contains("WPA-PSK");
        boolean wpa2 = result.capabilities.contains("WPA2-PSK");
        // The two checks are independent because the text WPA2-PSK does not contain WPA-PSK. A
        // network advertising both therefore yields 3.
        if (wpa2 && wpa) {
            return 3;
        } else if (wpa2) {
            return 2;
        } else if (wpa) {
            return 1;
        } else {
            Log.w(TAG, "Received abnormal flag string: " + result.capabilities);
            return -1;
        }
    }

    /**
     * 获取安全类型
     */
    private static int securityTypeOf(ScanResult result) {
        // Order matters: WEP is tested first, then any PSK marker (WPA or WPA2), then EAP.
        // Capabilities with none of these count as open.
        if (result.capabilities.contains("WEP")) {
            return SECURITY_WEP;
        } else if (result.capabilities.contains("PSK")) {
            return SECURITY_PSK;
        } else if (result.capabilities.contains("EAP")) {
            return SECURITY_EAP;
        }
        return SECURITY_NONE;
    }

    /**
     * 通过配置信息来判断获取安全类型
     */
    public static int securityOfConfig(WifiConfiguration config) {
        // PSK is tested before EAP. WEP is inferred only from a set first WEP key, and only once
        // neither WPA nor 802.1X key management is allowed.
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return SECURITY_PSK;
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
                config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return SECURITY_EAP;
        }
        return (config.wepKeys[0] != null) ? SECURITY_WEP : SECURITY_NONE;
    }

    /**
     * 是否匹配对应id的info
     */
    private boolean matchesInfo(WifiInfo info) {
        // Saved entries match by network id. Scanned ones compare SSIDs after stripping the quotes
        // WifiInfo puts around its SSID.
        if (networkId != AccessPoint.INVALID_ID) {
            return networkId == info.getNetworkId();
        }
        return ssid.equals(trimQuotes(info.getSSID()));
    }

    @Override
    public int compareTo(AccessPoint other) {
        // A null argument fails this test and yields 1.
        if (!(other instanceof AccessPoint)) {
            return 1;
        }
        AccessPoint otherAp = (AccessPoint) other;
        // Active one goes first.
        if (isConnected() && !otherAp.isConnected()) return -1;
        if (!isConnected() && otherAp.isConnected()) return 1;
        // Reachable one goes before unreachable one.
        if (rssi != Integer.MAX_VALUE && otherAp.rssi == Integer.MAX_VALUE) return -1;
        if (rssi == Integer.MAX_VALUE && otherAp.rssi != Integer.MAX_VALUE) return 1;
        // Configured one goes before unconfigured one.
        if (networkId != INVALID_ID && otherAp.networkId == INVALID_ID) return -1;
        if (networkId == INVALID_ID && otherAp.networkId != INVALID_ID) return 1;
        // Sort by signal strength.
        int difference = WifiManager.compareSignalLevel(otherAp.rssi, rssi);
        //如果信号强度一样，则根据SSID的字母顺序排列
        if (difference != 0) {
            return difference;
        }
        return ssid.compareToIgnoreCase(otherAp.ssid);
    }

    /**
     * 把当前热点信息转成JSON字符串
     */
    public String toJson() {
        // Returns an empty string if building the JSON throws. isActive reflects isConnected, and
        // isSave tells whether a saved config backs the entry.
        JSONObject json = null;
        String jsonStringResult = "";
        try {
            json = new JSONObject();
            json.put("SSID", ssid);
            json.put("BSSID", bssid);
            json.put("rssi", rssi);
            json.put("securityMode", securityMode);
            json.put("pskType", pskType);
            json.put("summary", summary);
            json.put("isActive", isConnected());
            json.put("isSave", config != null);
            json.put("networkId", networkId);
            jsonStringResult = json.toString();
            if (MLog.isDebug) {
                MLog.d(TAG, "json.toString()=" + jsonStringResult);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonStringResult;
    }

    public int getSignalLevel() {
        // Out-of-range entries report -1; otherwise the reading maps to a bucket from 0 to 3.
        if (rssi == Integer.MAX_VALUE) {
            return -1;
        }
        return WifiManager.calculateSignalLevel(rssi, 4);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AccessPoint)) return false;
        // Equality follows compareTo. Two entries are equal when they share connection state,
        // range, saved state, signal comparison result and SSID ignoring case.
        return (this.compareTo((AccessPoint) other) == 0);
    }

    public void updateConnection(WifiInfo info, NetworkInfo networkInfo) {
        // A match adopts the live RSSI. A non-match clears existing connection data, and the
        // summary is rebuilt only when something actually changed.
        if (info != null && matchesInfo(info)) {
            rssi = info.getRssi();
            this.connectionInfo = info;
            this.networkInfo = networkInfo;
            refreshSummary();
        } else if (connectionInfo != null) {
            connectionInfo = null;
            this.networkInfo = null;
            refreshSummary();
        }
    }

    @Override
    public int hashCode() {
        // Mixes connection info, raw rssi, network id and SSID using small prime weights.
        int hash = 0;
        if (connectionInfo != null) {
            hash += 13 * connectionInfo.hashCode();
        }
        hash += 19 * rssi;
        hash += 23 * networkId;
        hash += 29 * ssid.hashCode();
        return hash;
    }
    public boolean mergeScanResult(ScanResult result) {
        // Sanity check that the new result is valid to merge
        if (!ssid.equals(result.SSID))
            return false;
        if (securityMode != securityTypeOf(result))
            return false;
        // Keep the stronger signal level
        if (WifiManager.compareSignalLevel(result.level, rssi) > 0) {
            rssi = result.level;
        }
        if(securityMode == SECURITY_PSK){
            pskType = pskTypeOf(result);
        }
        scanResult = result;
        refreshSummary();
        return true;
    }

    public NetworkInfo.DetailedState getDetailedState() {
        return networkInfo != null ? networkInfo.getDetailedState() : null;
    }

    public boolean isConnected() {
        // Saved entries count as connected whenever networkInfo is attached. Unsaved ones also
        // need a state other than DISCONNECTED.
        return networkInfo != null &&
                (networkId != INVALID_ID ||
                                networkInfo.getState() != NetworkInfo.State.DISCONNECTED
                );
    }
}
