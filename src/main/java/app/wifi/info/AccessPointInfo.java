/*
 * Plain mutable holder for one access point's values: SSID, BSSID, security and PSK type, signal,
 * status summary, active and saved flags, network id and MAC. toString prints every field on one
 * line for logging.
 */
package app.wifi.info;

/**
 * custom interface 自定义数据结构
 **/
public class AccessPointInfo {
    public static final String INTERFACE_NAME = "AccessPointCustomInterface";//custom interface name
    public  String  summary;
    public  String ssid;
    public  String bssid;
    public  int security;
    public  int rssi;
    public  int pskType;
    public  boolean isActive;
    public  boolean isSave;
    public  int networkId;
    public  String mac;

    @Override
    public String toString() {
        // The prefix is a literal equal to INTERFACE_NAME's value, not a reference to the
        // constant.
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
