/*
 * Holds one Wi-Fi access point's attributes as public mutable fields, with a text form that lists
 * every field.
 */
package com.renvenix.physics.wifi.custom;

public class AccessPointInfo {
    static final String TAG = "AccessPointCustomInterface";

	public String summary;
	public String ssid;
	public String bssid;
	public int security;
	public int rssi;
	public int pskType; // 1 = WPA, 2 = WPA2, 3 = WPA/WPA2, -1 = unknown
	public boolean isActive;
	public boolean isSave;
	public int networkId;
	public String mac;


	@Override
    public String toString() {
        // Unset string fields print as null through string concatenation; summary, ssid and bssid
        // appear in single quotes, mac without them.
        return "AccessPointCustomInterface{" +
                "summary='" + summary + '\'' +
                ", ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", security=" + security +
                ", rssi=" + rssi +
                ", pskType=" + pskType +
                ", isActive=" + isActive +
                ", isSave=" + isSave +
                ", networkId=" + networkId +
                ",  mac=" + mac +
                '}';
    }
}
