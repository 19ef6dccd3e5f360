/*
 * Wraps WifiManager and ConnectivityManager to create, find, update, connect, disconnect and
 * forget saved Wi-Fi configurations, and to read scan and connection state. Each add method first
 * looks up an existing configuration by quoted SSID through findConfiguration. It then builds a
 * new WifiConfiguration for addNetwork, or edits the found one for updateNetwork. Both paths
 * persist with saveConfiguration and return the network id, or -1 on failure. connectNetwork first
 * disconnects the current network through isCurrentNetworkEnabled, then enables, saves and
 * reconnects. When wifiManager is null, the methods that use it return false, -1 or null, or do
 * nothing.
 */
package com.renvenix.physics.wifi.accesspoint;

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
import java.util.Set;

/**
 * WiFi Basic Operations Class
 */
public class WifiController {
    /**
     * This field is static, so every constructor call replaces it for all instances.
     * isWifiConnected and isNetworkAvailable use whichever manager was set last.
     */
    private static   ConnectivityManager  connectivityManager;
    protected WifiManager wifiManager;
    protected Context context;
    protected NetworkInfo networkInfo;
    protected WifiInfo wifiInfo;

    WifiController(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.context = context;
        // No method of this class assigns these two fields again.
        networkInfo = null;
        wifiInfo = null;
    }

    /**
     * Create configuration information for non-encrypted wifi
     *
     * @param networkSSID networks name
     * @return network id. if there was some error, return -1
     */
    public int addOpenNetwork(String networkSSID) {
        // An empty or null SSID returns -1 before the framework is called.
        if (TextUtils.isEmpty(networkSSID)) {
            return -1;
        }
        // An existing configuration for this SSID is not modified. Its current networkId is
        // returned as is.
        WifiConfiguration conf = findConfiguration(networkSSID);

        // If there is none in the configuration, it is created
        if (conf == null) {
            conf = new WifiConfiguration();
            conf.SSID = quoteSsid(networkSSID);
            // KeyMgmt.NONE with no key makes this an open network.
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            conf.allowedAuthAlgorithms.clear();
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            return addNetwork(conf);
        }
        return conf.networkId;
    }

    /**
     * Creating configuration information for wep wifi
     *
     * @param networkSSID     name
     * @param networkPassword password
     * @return network id. if there was some error, return -1
     */
    public int addWepNetwork(String networkSSID, String networkPassword) {
        if (TextUtils.isEmpty(networkSSID)) {
            return -1;
        }

        // A WEP configuration needs a non-empty key, so an empty password also returns -1.
        if (TextUtils.isEmpty(networkPassword)) {
            return -1;
        }
        WifiConfiguration conf = findConfiguration(networkSSID);
        if (conf == null) {
            conf = new WifiConfiguration();
            conf.SSID = quoteSsid(networkSSID);
            // The key is wrapped in double quotes, so abc becomes "abc". The framework reads a
            // quoted WEP key as ASCII text rather than hex.
            conf.wepKeys[0] = "\"" + networkPassword + "\"";
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
            conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            conf.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
            return addNetwork(conf);
        } else {
            // For an existing configuration, only the first WEP key is replaced. All other
            // settings are kept and written back through updateNetwork.
            conf.wepKeys[0] = "\"" + networkPassword + "\"";
            return updateNetwork(conf);
        }
    }

    /**
     * Create configuration information for wpa wifi
     *
     * @param networkSSID     name
     * @param networkPassword password
     * @return network id. if there was some error, return -1
     */
    public int addWpaNetwork(String networkSSID, String networkPassword) {
        if (TextUtils.isEmpty(networkSSID)) {
            return -1;
        }

        if (TextUtils.isEmpty(networkPassword)) {
            return -1;
        }
        WifiConfiguration conf = findConfiguration(networkSSID);

        if (conf == null) {
            conf = new WifiConfiguration();
            conf.SSID = quoteSsid(networkSSID);
            // The passphrase is quoted the same way, so secret1 is stored as "secret1".
            conf.preSharedKey = "\"" + networkPassword + "\"";
            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);

            conf.status = WifiConfiguration.Status.ENABLED;
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            conf.allowedProtocols.set(WifiConfiguration.Protocol.WPA);

            // These bits are in BitSets, so setting CCMP or RSN again leaves the same
            // configuration.
            conf.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
            conf.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
            return addNetwork(conf);
        } else {
            // For an existing configuration, only the pre-shared key is replaced before
            // updateNetwork.
            conf.preSharedKey = "\"" + networkPassword + "\"";
            return updateNetwork(conf);
        }
    }

    /**
     * Configuration information matching based on SSID information
     *
     * @param SSID  name
     * @return WifiConfiguration, if you don't find it return to null
     */
    public WifiConfiguration findConfiguration(String SSID) {
        // Stored SSIDs carry quotes, so the search key is quoted first: Home becomes "Home". The
        // first configuration whose SSID matches exactly is returned.
        SSID = quoteSsid(SSID);
        List<WifiConfiguration> confs = getConfiguredNetworks();
        if (confs != null) {
            for (WifiConfiguration conf : confs) {
                if (conf.SSID.equals(SSID)) {
                    return conf;
                }
            }
        }
        return null;
    }

    /**
     * Check whether Wi-Fi is open
     */
    public boolean isWifiEnabled() {
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /**
     * 检测wifi是否已连接
     */
    boolean isWifiConnected() {
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // This is true only when the active network is Wi-Fi and connected. An active mobile
            // connection gives false.
            if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check whether an active network is available
     */
    boolean isNetworkAvailable() {
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // Unlike isWifiConnected, this accepts any network type and checks availability, not
            // connection.
            if (info != null && info.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get a view of the current connection
     */
    public WifiInfo getConnectionInfo() {
        return wifiManager != null ? wifiManager.getConnectionInfo() : null;
    }

    /**
     * Triggers a Wi-Fi scan
     */
    public void startScan() {
        if (wifiManager != null) {
            wifiManager.startScan();
        }
    }

    /**
     * For the access points with the same SSID, select the highest signal point for display
     *
     * @param scanResults scanResults
     * @return ScanResult
     */
    public static ArrayList<ScanResult> deduplicateScanResults(List<ScanResult> scanResults) {
        // Results are keyed by SSID. Results with an empty SSID are dropped.
        Map<String, ScanResult> scanResultMap = new HashMap<>();
        for (ScanResult scanResult : scanResults) {
            String SSID = scanResult.SSID;
            if (TextUtils.isEmpty(SSID)) {
                continue;
            }
            ScanResult prevScanResult = scanResultMap.get(SSID);
            if (prevScanResult == null) {
                scanResultMap.put(SSID, scanResult);
                continue;
            }
            // Both levels are mapped onto a 0–99 scale and compared. For a -70 and a -50 dBm
            // result with the same SSID, the -50 one wins. On a tie, the result seen first stays.
            int prevSignalLevel = WifiManager.calculateSignalLevel(prevScanResult.level, 100);
            int nowSignalLevel = WifiManager.calculateSignalLevel(scanResult.level, 100);
            if (prevSignalLevel < nowSignalLevel) {
                scanResultMap.put(SSID, scanResult);
            }
        }

        // The output follows HashMap iteration order, not scan order or signal order.
        ArrayList<ScanResult> mWifiScanResultList2 = new ArrayList<>();
        Set<Map.Entry<String, ScanResult>> set = scanResultMap.entrySet();
        for (Map.Entry<String, ScanResult> aSet : set) {
            mWifiScanResultList2.add(aSet.getValue());
        }
        return mWifiScanResultList2;
    }

    /**
     * Query to Configuration
     */
    private List<WifiConfiguration> getConfiguredNetworks() {
        return wifiManager != null ? wifiManager.getConfiguredNetworks() : null;
    }

    /**
     * Save Configuration Information
     */
    boolean saveConfiguration() {
        return wifiManager != null && wifiManager.saveConfiguration();
    }

    /**
     * Connecting a specified wifi
     */
    boolean connectNetwork(int netId) {
        boolean result = false;
        if (wifiManager != null) {
            // This disconnects whatever network is current before enabling netId. A failed
            // disconnect makes the result false, but the later calls still run.
            boolean value = isCurrentNetworkEnabled();
            boolean selectValue = wifiManager.enableNetwork(netId, true);//注意:激活配置中的特定的wifi连接并且直接连接
            boolean saveValue = wifiManager.saveConfiguration();
            boolean connectValue = wifiManager.reconnect();
            // All four calls run before they are combined. The result is true only if each one
            // succeeded.
            result = (value && selectValue && saveValue && connectValue);
        }
        return result;
    }

    /**
     * Disable the given network and disconnect
     */
    public boolean disconnectNetwork(int netId) {
        boolean result = false;
        if (wifiManager != null) {
            // Both calls run even if disabling fails. The result needs both to succeed.
            boolean disableValue = wifiManager.disableNetwork(netId);
            boolean disconnectValue = wifiManager.disconnect();
            result = (disableValue && disconnectValue);
        }
        return result;
    }

    /**
     * Disconnect the current network, if there is one.
     *
     * @return return whether disconnect successful; true if there is no connection info.
     */
    public boolean isCurrentNetworkEnabled() {
        // The result stays true when there is no connection info, or when the network id is -1,
        // which means no current network.
        boolean result = true;
        WifiInfo wifiInfo = getConnectionInfo();
        if (wifiInfo != null && wifiInfo.getNetworkId() != -1) {
            result = disconnectNetwork(wifiInfo.getNetworkId());
        }
        return result;
    }

    /**
     * Forget a configuration information
     */
    public boolean forgetNetwork(int netid) {
        boolean result = false;
        if (wifiManager != null) {
            // Disable, remove and save all run. The result is true only if all three succeed.
            boolean disable = wifiManager.disableNetwork(netid);
            boolean remove = wifiManager.removeNetwork(netid);
            boolean save = wifiManager.saveConfiguration();
            result = (disable && remove && save);
        }
        return result;
    }

    public int rssiToLevel(int rssi) {
        // This maps rssi onto five buckets, 0 to 4.
        return WifiManager.calculateSignalLevel(rssi, 5);
    }

    public int getScanSecurityType(ScanResult scanResult){
        String flag = scanResult.capabilities;
        // WPA is checked before WEP, so any capability string containing WPA, such as WPA2-PSK or
        // WPA-EAP, gives 2.
        if (flag.contains("WPA")) {
            return 2;
        }else if(flag.contains("WEP")){
            return 1;
        }
        return 0;
    }

    /**
     * Wraps the SSID in double quotes; empty input gives an empty string
     */
    public String quoteSsid(String networkSSID) {
        // Empty or null input gives an empty string, not a pair of quotes.
        if (TextUtils.isEmpty(networkSSID)) {
            return "";
        }
        return "\"" + networkSSID + "\"";
    }

    /**
     * Adds the configuration and saves the configuration list
     *
     * @param wifiConfiguration wifi configuration
     * @return network id. if there was some error, return -1
     */
    private int addNetwork(WifiConfiguration wifiConfiguration) {
        if (wifiManager != null) {
            int netId = wifiManager.addNetwork(wifiConfiguration);

            // If the add succeeds but the save fails, -1 is returned even though the framework
            // holds the new network.
            if (-1 != netId && wifiManager.saveConfiguration()) {
                return netId;
            }
        }
        return -1;
    }

    /**
     * Update an configration
     *
     * @return network id. if there was some error, return -1
     */
    private int updateNetwork(WifiConfiguration wifiConfiguration) {
        if (wifiManager != null) {
            int netId = wifiManager.updateNetwork(wifiConfiguration);
            // As in addNetwork, a failed save turns a successful update into -1.
            if (-1 != netId && wifiManager.saveConfiguration()) {
                return netId;
            }
        }
        return -1;
    }
}
