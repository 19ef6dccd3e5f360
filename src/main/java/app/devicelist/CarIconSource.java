/*
 * Declares icon lookup by uid, status setting by flag, and connection control.
 */
package app.devicelist;

import com.renvenix.diagnose.module.icon.CarIcon;

public interface CarIconSource {
    CarIcon findCarIcon(String uid);
    void setStatus(String flag, int status);

    boolean isConnected();
    void disconnect();
}
