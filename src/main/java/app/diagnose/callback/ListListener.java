/*
 * Callback that receives the list of AccessPoint objects once they have loaded.
 */
package app.diagnose.callback;

import java.util.List;

import app.wifi.manager.AccessPoint;

public interface ListListener {
    void onListLoaded(List<AccessPoint> accessPoints);
}
