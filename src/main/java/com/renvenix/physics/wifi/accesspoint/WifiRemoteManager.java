/*
 * Tracks nearby and saved Wi-Fi networks and joins them through the inherited controller, using
 * one shared instance per process. A broadcast receiver handles Wi-Fi state, scan, network-state
 * and signal-strength events. On each of these it rebuilds or updates the shared networks list and
 * hands it to the registered listeners. Connection info is cleared when Wi-Fi turns on or off and
 * refreshed on network or signal changes. Events arrive only between getConfiguredNetworks(),
 * which registers the receiver, and unregister().
 */
package com.renvenix.physics.wifi.accesspoint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.renvenix.physics.utils.LogUtils;
import com.renvenix.physics.wifi.manager.listener.NetworkListListener;
import com.renvenix.physics.wifi.manager.listener.WifiStateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class WifiRemoteManager extends WifiController {
	private static final String TAG = "WiFiManagerForRemote";
	/**
	 * Created on the first getInstance call; the context passed then is kept, and contexts passed
	 * later are ignored.
	 */
	private static WifiRemoteManager instance = null;

	// false while the connection is obtaining an IP address
	private boolean ready = true;
	/**
	 * Stays null until a scan or network-state event arrives while Wi-Fi is enabled, so listeners
	 * may receive null before that.
	 */
	List<AccessPoint> networks = null;
	private final IntentFilter intentFilter = new IntentFilter();
	private WifiStateReceiver receiver;
	WifiStateListener wifiStateListener;
	NetworkListListener networkListListener;

	/**
	 * Only builds the filter and receiver; no broadcasts are received until getConfiguredNetworks
	 * registers them.
	 */
	private WifiRemoteManager(Context context) {
		super(context);
		intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		intentFilter.addAction("android.net.wifi.NETWORK_IDS_CHANGED");
		intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
		receiver = new WifiStateReceiver(this);
	}

	/**
	 * Despite its name, this only starts receiving broadcasts; call unregister() to stop.
	 */
	public void getConfiguredNetworks() {
		context.registerReceiver(receiver, intentFilter);
	}

	public void unregister() {
		// unregisterReceiver throws if the receiver is not registered, for example on a second
		// call, so the error is printed and ignored.
		try {
			context.unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static WifiRemoteManager getInstance(Context context) {  
        if (instance == null) {  
            synchronized (WifiRemoteManager.class) {  
                if (instance == null) {  
                    instance = new WifiRemoteManager(context);  
                }  
            }  
        }  
        return instance;  
    } 

	public void enableWifi() {
		// Only asks for a change when the state differs, so repeated calls do nothing.
		if (!isWifiEnabled() && wifiManager != null) {
			wifiManager.setWifiEnabled(true);
		}
	}
	
	public void disableWifi() {
		if (isWifiEnabled() && wifiManager != null) {
			wifiManager.setWifiEnabled(false);
		}
	}
	
	public boolean isSsidConnected(String ssid) {
		int configOID = -1;
		boolean saveConfiguration = false;
		boolean connectionResult = false;
		
		// The controller returns -1 when the network could not be added, and the method returns
		// false without saving or connecting.
		configOID = addOpenNetwork(ssid);
		if (-1 != configOID) {		
			saveConfiguration =  saveConfiguration();
			connectionResult = connectNetwork(configOID);
			// Both steps have already run, so a failed save still attempts the connection, but the
			// result is true only if both succeeded.
			if(saveConfiguration&connectionResult){
				return true;
			}else {
				return false;
			}
		}
		return false;
	}
	
	public boolean isConnectedWithKey(String ssid , String key){
		int configOID = -1;
		boolean saveConfiguration = false;
		boolean connectionResult = false;
		configOID = addWepNetwork(ssid, key);
		if (-1 != configOID) {
			saveConfiguration =  saveConfiguration();
			connectionResult = connectNetwork(configOID);
			if(saveConfiguration&connectionResult){					
				return true;
			}else {
				return false;
			}
					
		}
		return false;
	}
	
	public boolean isConnectedByConfig(String ssid , String key){
		int configOID = -1;
		boolean saveConfiguration = false;
		boolean connectionResult = false;		

		configOID = addWpaNetwork(ssid, key);
		if (-1 != configOID) {
			saveConfiguration =  saveConfiguration();
			connectionResult = connectNetwork(configOID);
			if(saveConfiguration&connectionResult){					
				return true;
			}else {
				return false;
			}
		}
		return false;
	}

	public boolean isNetworkConnected(int configOID){
		// -1 is the failure id from the add methods, so it is rejected without a call.
		if (-1 != configOID) {
			return connectNetwork(configOID);
		}
		return false;
	}
	
	public void setWifiStateListener( WifiStateListener listener){
		this.wifiStateListener = listener;
	}
	
	public void clearWifiStateListener(){
		this.wifiStateListener = null;
	}
	
	public void setNetworkListListener( NetworkListListener listener){
		this.networkListListener = listener;
	}
	
	public void clearNetworkListListener(){
		this.networkListListener = null;
	}
	
	/**
	 * Merges saved configurations and scan results into one sorted list, with configured networks
	 * added first so scan results can attach to them by SSID.
	 */
	private static List<AccessPoint> buildNetworkList( Context mContext,WifiManager mWifiManager ,WifiInfo wifiInfo, android.net.NetworkInfo networkInfo ) {
		final List<AccessPoint> networks = new ArrayList<AccessPoint>();

		final MultiValueMap<String, AccessPoint> apMap = new MultiValueMap<String, AccessPoint>();
		final List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
		if (configs != null) {
			for (WifiConfiguration config : configs) {
				AccessPoint accessPoint = new AccessPoint(mContext,config);
				// Connection state is applied only when both pieces of info are known, which is
				// not the case after clearConnectionInfo.
				if( wifiInfo != null && networkInfo != null ) {
					accessPoint.updateConnection( wifiInfo, networkInfo );
				}
				networks.add(accessPoint);
				apMap.add(accessPoint.ssid, accessPoint);
			}
		}

		final List<ScanResult> results = mWifiManager.getScanResults();
		if (results != null) {
			for (ScanResult result : results) {
				// Ignore hidden and ad-hoc networks.
				if (result.SSID == null || result.SSID.length() == 0 || result.capabilities.contains("[IBSS]")) {
					continue;
				}
				
				boolean found = false;
				// A result is offered to every entry with the same SSID; for example, a saved
				// "Lab" entry that accepts a "Lab" scan result stops a second "Lab" entry from
				// being created.
				for (AccessPoint accessPoint : apMap.getAll(result.SSID)) {
					if (accessPoint.mergeScanResult(result))
					{
						found = true;
					}	
				}
				// No entry accepted the result, so it becomes its own entry; later results with
				// that SSID can then merge into it.
				if (!found) {
					AccessPoint accessPoint = new AccessPoint(mContext,result);
					if( wifiInfo != null && networkInfo != null ) {
						accessPoint.updateConnection( wifiInfo, networkInfo );
					}
					networks.add(accessPoint);
					apMap.add(accessPoint.ssid, accessPoint);
				}
			}
		}
		// The order comes from AccessPoint's own comparison.
		Collections.sort(networks);
		return networks;
	}
	
	private void refreshNetworks(){
		// When Wi-Fi is not fully enabled, the previous list, possibly null, is kept.
		if( wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED ) {
			networks = buildNetworkList( context, wifiManager, wifiInfo, networkInfo);
		}
	}
	
	private void onNetworkStateChanged( NetworkInfo info ) {
		if( !wifiManager.isWifiEnabled() ) {
			return;
		}
		// A null info comes from signal-strength events, which count as ready; only the
		// OBTAINING_IPADDR state makes this false.
		ready = (info == null) || 
		(info.getDetailedState() != NetworkInfo.DetailedState.OBTAINING_IPADDR);
		wifiInfo = wifiManager.getConnectionInfo();
		// Keeps the last known network info when none is supplied, so signal updates do not erase
		// it.
		if( info != null ) {
			networkInfo = info;
		}
		if (networks != null) {
			for( AccessPoint accessPoint: networks) {
				accessPoint.updateConnection( wifiInfo, networkInfo );
			}
		}
	}
	
	/**
	 * Groups values under one key so several entries sharing an SSID can be found together.
	 */
	private static class MultiValueMap<K, V> {
		private final HashMap<K, List<V>> map = new HashMap<K, List<V>>();

		List<V> getAll(K key) {
			List<V> values = map.get(key);
			if (values != null) {
				return values;
			}
			// Returns the stored list itself when present, or an immutable empty list, so missing
			// keys loop zero times.
			return Collections.emptyList();
		}

		void add(K key, V value) {
			List<V> values = map.get(key);
			if (values == null) {
				values = new ArrayList<V>(3);
				map.put(key, values);
			}
			values.add(value);
		}
	}

	private class WifiStateReceiver extends BroadcastReceiver {
		
		private WifiRemoteManager manager;	
		
		public WifiStateReceiver(WifiRemoteManager manager) {
			super();
			this.manager = manager;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			WifiManager wifimanager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			String action = intent.getAction();
			if (LogUtils.isDebug) {
				LogUtils.log(TAG, "onReceive  action =" + action);
			}
			if(action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)){
				int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
				// Runs for every state, including enabling, disabling and unknown, before deciding
				// whether to notify.
				manager.clearConnectionInfo(wifiState);
				switch( wifiState ) {
				case WifiManager.WIFI_STATE_ENABLED:
					if (manager.wifiStateListener != null) {
						manager.wifiStateListener.onWifiEnabledChanged(true);
					}
					break;
				case WifiManager.WIFI_STATE_DISABLED:
					if (manager.wifiStateListener != null) {
						manager.wifiStateListener.onWifiEnabledChanged(false);
					}
					break;
				// Intermediate and unknown states notify no listener.
				default :
					return;	
				}
			}else if (action.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
				manager.refreshNetworks();
				if (manager.networkListListener != null) {
					manager.networkListListener.onNetworksUpdated(manager.networks);
				}
			}
			else if( action.equals( WifiManager.NETWORK_STATE_CHANGED_ACTION) ) {
				NetworkInfo info = intent.getParcelableExtra( WifiManager.EXTRA_NETWORK_INFO );
				// The list is rebuilt with the old connection info first, and
				// onNetworkStateChanged then updates each entry with the new info.
				manager.refreshNetworks();
				manager.onNetworkStateChanged( info );
				if (manager.networkListListener != null) {
					manager.networkListListener.onNetworksUpdated(manager.networks);
				}
			} else if(action.equals( WifiManager.RSSI_CHANGED_ACTION )) {
				// Refreshes connection info and signal on the existing entries without rebuilding
				// the list.
				manager.onNetworkStateChanged( (NetworkInfo)null);
				if (manager.networkListListener != null) {
					manager.networkListListener.onNetworksUpdated(manager.networks);
				}
			}
		}
	}

	private void clearConnectionInfo( int wifiState ) {
		
		wifiInfo = null;
		networkInfo = null;
	}

	public boolean isReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	
	public IntentFilter getIntentFilter() {
		return intentFilter;
	}
}
