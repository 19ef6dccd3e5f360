package app.core.link;

import physics.link.BaseConnection;

/** Checks the Wi-Fi link (link mode 1) to the vehicle interface. */
public class NetworkChecker {
    private static final NetworkChecker instance = new NetworkChecker();

    public static NetworkChecker getInstance() {
        return instance;
    }

    /** Whether the interface serialNo is the one linked over Wi-Fi right now. */
    public boolean isConnected(String serialNo) {
        ConnectionManager manager = ConnectionManager.getInstance();
        BaseConnection connection = manager.getConnection();
        return manager.getLinkMode() == 1 && connection != null && connection.getState() == 3
                && serialNo != null && serialNo.equals(connection.getDeviceName());
    }
}
