/*
 * Process-wide singleton that listens to system Wi-Fi broadcasts and keeps a sorted AccessPoint
 * list plus the latest WifiInfo and NetworkInfo. It forwards on/off changes and list refreshes to
 * optional listeners. registerReceiver must be called before any broadcast is delivered, and
 * unregisterReceiver stops delivery. WifiStateReceiver.onReceive routes each action through the
 * static handle methods into updateScanResults, updateConnectionState or clearConnectionState,
 * which mutate the shared fields. buildAccessPoints merges saved configurations with scan results
 * by SSID and sorts them with AccessPoint.compareTo. The connect methods reuse WifiHelper to add
 * or update a config, save it and switch to it.
 */
package app.wifi.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.evratix.common.utils.MLog;

import app.diagnose.callback.BoolListener;
import app.diagnose.callback.ListListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 单例
 */

public class WifiManagerForRemote extends WifiHelper {
    /**
     * Null until the first scan-results or network-state broadcast arrives while Wi-Fi is enabled.
     * Each rebuild replaces the whole list, so listeners receive a new object every time.
     */
    public List<AccessPoint> accessPoints = null;
    private final static String TAG = "WiFiManagerForRemote";
    private final IntentFilter intentFilter;//用来注册接受系统广播
    private static WifiManagerForRemote instance = null;
    public BoolListener stateListener;//监听wifi状态开关的情况
    public ListListener scanListener;//监听wifi扫描到的信息
    /**
     * False while the connection is obtaining an IP address, and true after any other network
     * update or setCanScan. Callers read it through canScan().
     */
    private boolean canScan;
    private WifiStateReceiver receiver;//接受wifi系统广播信息

    private WifiManagerForRemote(Context context) {
        super(context);
        canScan = true;
        intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);//监听wifi打开关闭
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);//监听wifi是否扫描结束
        intentFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);//监听已经保存的网络是否有变化 比如被删除
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);//监听supplicant状态变化 包括connecting connected等变化
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);//监听wifi是否连接上
        intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);//监听wifi信号是否有变化
        // Created here, but it receives nothing until registerReceiver is called.
        receiver = new WifiStateReceiver(this);

    }

    public static WifiManagerForRemote getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiManagerForRemote.class) {
                if (instance == null) {
                    // The first caller's context is kept; later arguments are ignored.
                    instance = new WifiManagerForRemote(context);
                }
            }
        }
        return instance;
    }

    public void unregisterReceiver() {
        try {
            // Any exception is swallowed, including the platform's IllegalArgumentException when
            // the receiver was not registered.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * 用于过滤相同的格式化ScanResult
     */
    public static class MultiValueMap<K, V> {
        /**
         * Each key maps to a growable list, created with capacity 3 on the first put.
         */
        private final HashMap<K, List<V>> map = new HashMap<K, List<V>>();

        private MultiValueMap() {
        }

        public List<V> get(K key) {
            final List<V> values = map.get(key);
            // Missing keys give an immutable empty list, so callers can iterate without a null
            // check.
            return (values == null) ? Collections.<V>emptyList() : values;
        }

        public void put(K key, V value) {
            List<V> valuesForKey = map.get(key);
            if (valuesForKey == null) {
                valuesForKey = new ArrayList<V>(3);
                map.put(key, valuesForKey);
            }
            valuesForKey.add(value);
        }
    }

    /**
     * 格式化容器扫描扫描到的ScanResult
     *
     * @param context        context
     * @param wifiManager    wifiManager
     * @param lastInfo       lastInfo
     * @param lastNetworkInfo lastNetworkInfo
     * @return accessPoints
     */
    private static List<AccessPoint> buildAccessPoints(Context context,
                                                       WifiManager wifiManager, WifiInfo lastInfo, NetworkInfo lastNetworkInfo) {
        final List<AccessPoint> accessPoints = new ArrayList<AccessPoint>();
        // Keyed by SSID. Saved entries hold quote-stripped SSIDs, so they line up with raw scan
        // SSIDs.
        final MultiValueMap<String, AccessPoint> accessPointsByBssid = new MultiValueMap<String, AccessPoint>();
        final List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();//已经保存的热点
        if (configs != null) {
            for (final WifiConfiguration config : configs) {
                final AccessPoint accessPoint = new AccessPoint(context, config);
                // Connection data is applied only when both objects are known; after a Wi-Fi state
                // change has cleared them, it is not applied.
                if (lastInfo != null && lastNetworkInfo != null) {
                    accessPoint.updateConnection(lastInfo, lastNetworkInfo);
                }
                accessPoints.add(accessPoint);
                accessPointsByBssid.put(accessPoint.ssid, accessPoint);
            }
        }
        final List<ScanResult> results = wifiManager.getScanResults();//扫描到的热点
        if (results != null) {
            for (final ScanResult result : results) {
                // Ignore hidden and ad-hoc networks.
                if (result.SSID == null || result.SSID.length() == 0 || result.capabilities.contains("[IBSS]")) {
                    continue;
                }
                boolean found = false;
                // One scan may merge into several entries sharing its SSID. A later scan with the
                // same SSID and security merges into the entry an earlier scan created, collapsing
                // BSSIDs into one row. If no entry accepts it, for example a saved Home using PSK
                // against a scanned Home using WEP, a new entry is added.
                for (final AccessPoint accessPoint : accessPointsByBssid.get(result.SSID)) {
                    if (accessPoint.mergeScanResult(result)) {
                        found = true;
                    }
                }
                if (!found) {

                    final AccessPoint accessPoint = new AccessPoint(context, result);
                    if (lastInfo != null && lastNetworkInfo != null) {
                        accessPoint.updateConnection(lastInfo, lastNetworkInfo);
                    }
                    accessPoints.add(accessPoint);
                    accessPointsByBssid.put(accessPoint.ssid, accessPoint);
                }
            }
        }

        Collections.sort(accessPoints);//按连接状态、信号强度等排序
        return accessPoints;
    }

    /**
     * 每次收到wifi扫描结果完成的广播就会调用更新 accessPoints
     */
    private void updateScanResults() {
        int state = wifiManager.getWifiState();
        // When Wi-Fi is not enabled, the previous list is kept, and it may be null.
        if (state == WifiManager.WIFI_STATE_ENABLED) {
            // Uses the cached wifiInfo and networkInfo, which stay null after any Wi-Fi state
            // change until the next network update.
            accessPoints = buildAccessPoints(context, wifiManager, wifiInfo,
                    networkInfo);
        }

    }

    /**
     * 网络连接状态或信号变化时更新连接信息
     */
    private void updateConnectionState(NetworkInfo info) {
        if (!wifiManager.isWifiEnabled()) {
            return;
        }
        if (info != null
                && info.getDetailedState() == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
            canScan = false;
        } else {
            canScan = true;
        }

        // wifiInfo is always refreshed, but networkInfo is replaced only when a new one is given,
        // so an RSSI broadcast keeps the previous one.
        wifiInfo = wifiManager.getConnectionInfo();
        if (info != null) {
            networkInfo = info;
        }
        // Each entry decides whether the WifiInfo matches it, then attaches or clears its
        // connection data.
        if (accessPoints != null) {
            for (AccessPoint accessPoint : accessPoints) {
                accessPoint.updateConnection(wifiInfo, networkInfo);
            }
        }
    }

    /**
     * 只是把 wifiInfo，networkInfo设置为null
     */
    private void clearConnectionState(int state) {
        // Every Wi-Fi state broadcast reaches here, including enabling and disabling. The list
        // built next therefore carries no connection until a network-state broadcast arrives.
        wifiInfo = null;
        networkInfo = null;
    }

    public IntentFilter getIntentFilter() {
        return intentFilter;
    }

    public boolean canScan() {
        return canScan;
    }

    public void registerReceiver() {
        context.registerReceiver(receiver, intentFilter);
    }

    public class WifiStateReceiver extends BroadcastReceiver {
        private WifiManagerForRemote owner;

        public WifiStateReceiver(WifiManagerForRemote wifiSettings) {
            this.owner = wifiSettings;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            WifiManager systemWifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            String action = intent.getAction();
            if (MLog.isDebug) {
                MLog.d(TAG, "onReceive  action =" + action);
            }
            if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                        WifiManager.WIFI_STATE_UNKNOWN);
                // Cached connection data is cleared before any listener is told.
                handleWifiState(owner, state);
                switch (state) {
                    case WifiManager.WIFI_STATE_ENABLED:
                        // Listeners are skipped while unset, so broadcasts after
                        // clearStateListener or clearScanListener are ignored.
                        if (owner.stateListener != null) {
                            owner.stateListener.onStateChanged(true);
                        }
                        break;
                    // Transitional states change nothing beyond the clearing above.
                    case WifiManager.WIFI_STATE_ENABLING:
                        break;
                    case WifiManager.WIFI_STATE_DISABLING:
                        break;
                    case WifiManager.WIFI_STATE_DISABLED:
                        if (owner.stateListener != null) {
                            owner.stateListener.onStateChanged(false);
                        }
                        break;
                    default:
                        break;
                }
            } else if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                // The list is rebuilt before delivery, so the listener may receive null if Wi-Fi
                // has never been enabled when results arrived.
                handleScanResults(owner);
                if (owner.scanListener != null) {
                    owner.scanListener.onListLoaded(owner.accessPoints);
                }


            } else if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo info = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Rebuilding first means entries new in this list also get the fresh connection
                // data applied next.
                handleScanResults(owner);
                handleNetworkChange(owner, info);
                if (owner.scanListener != null) {
                    owner.scanListener.onListLoaded(owner.accessPoints);
                }

            } else if (action.equals(WifiManager.RSSI_CHANGED_ACTION)) {
                // A null info keeps the cached networkInfo; only wifiInfo and each entry's signal
                // and summary are refreshed.
                handleNetworkChange(owner, null);
                if (owner.scanListener != null) {
                    owner.scanListener.onListLoaded(owner.accessPoints);
                }
            }
        }

    }

    /**
     * Static entry points used by the receiver; each forwards to the private instance method of
     * the given manager.
     */
    public static void handleWifiState(WifiManagerForRemote wifiSettings,
                                       int wifiState) {
        wifiSettings.clearConnectionState(wifiState);
    }

    public static void handleScanResults(WifiManagerForRemote wifiSettings) {
        wifiSettings.updateScanResults();
    }

    public static void handleNetworkChange(WifiManagerForRemote wifiSettings,
                                           NetworkInfo info) {
        wifiSettings.updateConnectionState(info);
    }

    public boolean connectNetwork(int netId) {
        // -1 means no network, so it returns false without touching the current connection.
        if (-1 != netId) {
            return connectToNetwork(netId);
        }

        return false;
    }

    public void clearStateListener() {
        // After clearing, broadcasts still rebuild the list, but no one is notified.
        stateListener = null;
    }

    public void clearScanListener() {
        scanListener = null;

    }

    public void setCanScan(boolean CanScan) {
        canScan = CanScan;
    }

    public void setStateListener(BoolListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setScanListener(ListListener scanListener) {
        this.scanListener = scanListener;
    }

    public boolean connectWepNetwork(String ssid, String password) {
        int netId = addWepNetwork(ssid, password);
        if (-1 != netId) {
            // saveConfig runs again even though adding already saved. Both it and the connection
            // must succeed for a true result.
            boolean saved = saveConfig();
            boolean connect = connectToNetwork(netId);
            return saved && connect;

        }
        return false;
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

    public boolean connectOpenNetwork(String ssid) {
        int networkId = addOpenNetwork(ssid);
        if (-1 != networkId) {
            boolean saved = saveConfig();
            boolean connected = connectToNetwork(networkId);
            return saved && connected;

        }
        return false;
    }

    public void enableWifi() {
        // Turning Wi-Fi on is asynchronous. Completion arrives as WIFI_STATE_CHANGED_ACTION and
        // reaches stateListener through the receiver.
        if (!isWifiEnabled()) {
            if (wifiManager != null) {
                wifiManager.setWifiEnabled(true);
            }
        }
    }

    public void disableWifi() {
        // Likewise asynchronous; the DISABLED broadcast reports false to stateListener.
        if (isWifiEnabled()) {
            if (wifiManager != null) {
                wifiManager.setWifiEnabled(false);
            }
        }
    }

}
