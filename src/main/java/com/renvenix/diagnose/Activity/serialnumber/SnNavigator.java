/*
 * Declares the navigation steps the serial-number screen uses: release, icon lookup, starting a
 * soft download for a result, and a device-binding check.
 */
package com.renvenix.diagnose.activity.serialnumber;

import com.renvenix.diagnose.module.icon.CarIcon;

public interface SnNavigator {
    void release();

    CarIcon getCarIcon(String softPackageId);

    void startDownload(String softPackageId, int requestCode);

    boolean isDeviceBound();
}
