/*
 * Wraps WifiManager and ConnectivityManager in helpers that add, update, forget, connect to and
 * disconnect from saved Wi-Fi networks, and that query connectivity. The add methods look up an
 * existing config by quoted SSID through findConfiguration. They then either build a new
 * WifiConfiguration for addNetwork or patch its key for updateNetwork; both persist with
 * saveConfiguration and return the network id or -1. connectToNetwork disconnects the current
 * network, enables the target exclusively, saves and reconnects, and succeeds only if all four
 * steps do. The ConnectivityManager is static, so each construction replaces the one every
 * instance reads.
 */
package app.wifi.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帮助类
 */
public class WifiHelper {
    public NetworkInfo networkInfo;
    public Context context;
    public WifiManager wifiManager;
    public WifiInfo wifiInfo;
    private static ConnectivityManager connectivityManager;

    public WifiHelper(Context context) {
        this.wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiHelper.connectivityManager = (ConnectivityManager)context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        this.context = context;
        // These start empty; WifiManagerForRemote fills them from broadcasts.
        this.networkInfo = null;
        this.wifiInfo = null;

    }

    /**
     * Returns -1 when adding or saving fails. It also returns -1 when wifiManager is null, because
     * wifiId keeps its initial value.
     */
    private int addNetwork(WifiConfiguration wifiConfig) {
        int wifiId = -1;
        if (wifiManager != null) {
            wifiId = wifiManager.addNetwork(wifiConfig);
            if (-1 == wifiId) {
                return -1;
            }
            if (!wifiManager.saveConfiguration()) {
                return -1;
            }
        }
        return wifiId;
    }

    /**
     * Keeps one result per non-empty SSID, choosing the higher level on a 100-step scale. For
     * example, Cafe at -80 and at -55 keeps -55, and equal steps keep the first one seen. Output
     * order follows the HashMap, not the input.
     */
    public static ArrayList<ScanResult> filterUniqueBySsid(List<ScanResult> sr) {
        Map<String, ScanResult> map = new HashMap<String, ScanResult>();
        for (ScanResult result : sr) {
            final String ssid = result.SSID;

            if (TextUtils.isEmpty(ssid)) {
                // If we don't have an SSID, just ignore it since we aim to
                // ident by SSID
                continue;
            }

            ScanResult mapContents = map.get(ssid);
            if (mapContents == null) {
                // first entry
                map.put(ssid, result);
                continue;
            }

            // if we found a previous entry, compare to the current signal level
            int nOldSignal = WifiManager.calculateSignalLevel(
                    mapContents.level, 100);
            int nNewSignal = WifiManager.calculateSignalLevel(result.level, 100);
            if (nOldSignal < nNewSignal) {
                // if the signal is stronger than the old ScanResult, use it
                map.put(ssid, result);
            }
        }

        // convert the map values back into a List
        ArrayList<ScanResult> results = new ArrayList<ScanResult>();
        for (Map.Entry<String, ScanResult> entry : map.entrySet()) {
            results.add(entry.getValue());
        }
        return results;
    }

    private List<WifiConfiguration> getConfiguredNetworks() {
        return wifiManager != null ? wifiManager.getConfiguredNetworks() : null;
    }

    /**
     把要操作的网络以字符串的形式加上双引号，空字符串返回""。
     */
    public String quoteSsid(String ssid) {
        // Home becomes Home wrapped in double quotes, the form stored in WifiConfiguration.SSID.
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(ssid))
            return "";
        else {
            return "\"" + ssid + "\"";
        }
    }

    public int getSignalLevel(int rssi) {
        // Five buckets (0 to 4), unlike the four used by AccessPoint.getSignalLevel.
        return WifiManager.calculateSignalLevel(rssi, 5);
    }

    /**
     可以先disable，再取消与该Wifi的配置信息，最后save一下.
     */
    public boolean forgetNetwork(int netId) {
        if (wifiManager == null) {
            return false;
        }
        // All three calls run even if one fails. The result is true only when every one succeeded.
        boolean won1 = wifiManager.disableNetwork(netId);
        boolean won2 = wifiManager.removeNetwork(netId);
        boolean won3 = wifiManager.saveConfiguration();
        return won1 && won2 && won3;
    }

    /**
     先取得现在连接到哪个Wifi热点，再断掉它。
     */
    public boolean disconnectCurrent() {
        WifiInfo curr = getConnectionInfo();
        // Network id -1 means no associated network, which counts as success.
        if (curr != null && curr.getNetworkId() != -1) {
            return disconnectNetwork(curr.getNetworkId());
        }
        return true;
    }

    public boolean disconnectNetwork(int netId) {
        if (wifiManager == null) {
            return false;
        }
        // Both calls run regardless of each other, and the result is true only if both succeed.
        boolean disable = wifiManager.disableNetwork(netId);
        boolean disconnect = wifiManager.disconnect();
        return disable && disconnect;

    }

    /**
     断开当前连接，再用netId的网络连接。
     */
    public boolean connectToNetwork(int netId) {
        if (wifiManager == null) {
            return false;
        }
        // The current network is disabled first. enableNetwork with true then disables every other
        // network, so the target is the only candidate, and reconnect starts the association. If
        // netId is the current network, it is disabled and immediately re-enabled.
        boolean dis = disconnectCurrent();
        boolean enable = wifiManager.enableNetwork(netId, true);
        boolean saveConfig = wifiManager.saveConfiguration();
        boolean reconnect = wifiManager.reconnect();
        return dis && enable && saveConfig && reconnect;
    }

    public WifiConfiguration findConfiguration(String ssid) {
        // Lookup uses the quoted form, and the comparison is exact and case-sensitive. Home
        // matches a stored quoted Home but not a quoted home.
        ssid = quoteSsid(ssid);
        List<WifiConfiguration> configs = getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                if (config.SSID.equals(ssid)) {
                    return config;
                }
            }
        }
        return null;
    }

    public WifiInfo getConnectionInfo() {
        return wifiManager != null ? wifiManager.getConnectionInfo() : null;
    }

    public int getSecurityType(ScanResult result) {
        final String cap = result.capabilities;
        // Coarse 0/1/2 scheme: any WPA marker, including WPA2 and WPA-EAP, gives 2, WEP gives 1,
        // and anything else 0. EAP networks therefore get 2 here, not AccessPoint.SECURITY_EAP.
        if (cap.contains("WPA")) {
            return 2;
        } else if (cap.contains("WEP")) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * This method checks to see if there is data network access, or an active wifi network. Use this instead of
     * checking to see if the device has wifi on.
     */
    public  boolean isNetworkAvailable() {
        boolean result = false;

        if (connectivityManager != null) {
            NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
            // Counts any network type, not just Wi-Fi, and requires only availability, not a
            // completed connection.
            result = (ni != null) && ni.isAvailable();
        }

        return result;
    }

    /**
     * Determine if current network is wifi.
     *
     * @return - returns true if on wifi network.
     */

    public  boolean isConnectedToWifi() {
        boolean result = false;
        if (connectivityManager != null) {
            NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
            // Requires the active network to be connected and of Wi-Fi type.
            result = (ni != null) && ni.isConnected() && ni.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return result;
    }

    public boolean isWifiEnabled() {
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public boolean saveConfig() {
        return wifiManager != null && wifiManager.saveConfiguration();
    }

    public int addOpenNetwork(String ssid) {
        if (TextUtils.isEmpty(ssid)) {
            return -1;
        }

        // An existing config for the SSID is reused as is, and its id is returned without saving
        // again.
        WifiConfiguration mConfig = findConfiguration(ssid);
        if (mConfig == null) {
            mConfig = new WifiConfiguration();
            mConfig.SSID = quoteSsid(ssid);
            // NONE key management marks an open network, and the authentication algorithms are
            // cleared.
            mConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            mConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            mConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            mConfig.allowedAuthAlgorithms.clear();
            mConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            mConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            mConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            mConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            mConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            mConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);

            return addNetwork(mConfig);
        }
        return mConfig.networkId;
    }

    public int addWepNetwork(String ssid, String password) {
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(password)) {
            return -1;
        }
        WifiConfiguration mConfig = findConfiguration(ssid);
        if (mConfig == null) {
            mConfig = new WifiConfiguration();
            mConfig.SSID = quoteSsid(ssid);
            // Quoting makes the platform treat the key as an ASCII string rather than hex digits.
            mConfig.wepKeys[0] = "\"" + password + "\"";
            mConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            mConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            mConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            mConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            mConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            mConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            mConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            mConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            mConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);

            return addNetwork(mConfig);
        } else {
            // For a saved network only the first WEP key is replaced; every other field keeps its
            // stored value.
            mConfig.wepKeys[0] = "\"" + password + "\"";
            return updateNetwork(mConfig);
        }


    }

    /**
     * Same contract as addNetwork, but rewrites an existing config. It returns that config's id,
     * or -1 if updating or saving fails.
     */
    private int updateNetwork(WifiConfiguration wifiConfig) {
        int wifiId = -1;
        if (wifiManager != null) {
            wifiId = wifiManager.updateNetwork(wifiConfig);
            if (-1 == wifiId) {
                return -1;
            }
            if (!wifiManager.saveConfiguration()) {
                return -1;
            }
        }
        return wifiId;

    }

    public int addWpaNetwork(String ssid, String password) {
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(password))
            return -1;

        WifiConfiguration mConfig = findConfiguration(ssid);
        if (mConfig == null) {
            mConfig = new WifiConfiguration();
            mConfig.SSID = quoteSsid(ssid);
            // A quoted preSharedKey is read as an ASCII passphrase rather than a raw hex key.
            mConfig.preSharedKey = "\"" + password + "\"";
            mConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            mConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            mConfig.status = WifiConfiguration.Status.ENABLED;
            mConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            mConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            mConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            mConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);

            mConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            mConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            mConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            mConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);

            return addNetwork(mConfig);
        } else {
            // Only the passphrase changes on an existing config.
            mConfig.preSharedKey = "\"" + password + "\"";
            return updateNetwork(mConfig);
        }


    }

    public void startScan() {
        if (wifiManager != null) {
            // Scanning is asynchronous. Results arrive as a SCAN_RESULTS_AVAILABLE_ACTION
            // broadcast, which WifiManagerForRemote handles.
            wifiManager.startScan();
        }

    }


}
