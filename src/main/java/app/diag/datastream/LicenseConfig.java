/*
 * Answers two licence checks of SupperSnBase from the stored device data: isDiag2License passes
 * for sn type 7 or the new-product flag, and isNewLicense for the flag alone.
 */
package app.diag.datastream;

import com.evratix.common.bean.SupperSnBase;

public class LicenseConfig extends SupperSnBase {
    @Override
    public boolean isDiag2License() {
        return DeviceTypeUtils.isType7OrNewProduct();
    }

    @Override
    public boolean isNewLicense() {
        return DeviceTypeUtils.isNewProduct();
    }
}
