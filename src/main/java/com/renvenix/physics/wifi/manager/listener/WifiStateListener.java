/*
 * Told true when Wi-Fi becomes enabled, false when disabled.
 */
package com.renvenix.physics.wifi.manager.listener;

public interface WifiStateListener {
	void onWifiEnabledChanged(boolean state);
}
