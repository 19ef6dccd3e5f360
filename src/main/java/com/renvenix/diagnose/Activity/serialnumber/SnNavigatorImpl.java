/*
 * Decides how to open a diagnostic soft package and launches the matching screen. A package that
 * is not installed, lacks its vehicle files, or (for soft type 2) has unpurchased icons still
 * needing files goes to the download screen for a result; any other package starts
 * DiagnoseActivity with a soft_data bundle. It also checks whether the stored serial number
 * matches the stored Bluetooth device name. The methods that start screens use the activity field,
 * so attach or openSoft must run first to set it.
 */
package com.renvenix.diagnose.activity.serialnumber;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.diag.soft.SoftDataManager;
import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import com.evratix.baseproject.utils.CollectionUtils;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.thinksnsplus.base.AppApplication;

import java.io.File;

public class SnNavigatorImpl implements SnNavigator {

    public static DiagnoseSession diagnoseHelper;
    Activity activity;

    /**
     * Creates the shared DiagnoseSession on the first call and returns that same object on later
     * calls.
     */
    public static DiagnoseSession getDiagnoseHelper() {
        if (diagnoseHelper == null) {
            diagnoseHelper = new DiagnoseSession();
        }
        return diagnoseHelper;
    }

    @Override
    public void release() {
    }

    @Override
    public CarIcon getCarIcon(String softPackageId) {

        return CarIconManager.getInstance(AppApplication.getContext())
            .getCarIcon(softPackageId);
    }

    @Override
    public void startDownload(String softPackageId, int requestCode) {

        Intent intent = new Intent(activity, DiagSoftDownloadActvitiy.class);
        intent.putExtra("softPackageID", softPackageId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean isDeviceBound() {
        // Returns true only when serialNo is non-empty, bluetooth_name and bluetooth_address are
        // both non-empty, and the name equals the serial ignoring case; for example, serial AB12
        // with name ab12 passes. A stored serial without a matching Bluetooth pair also opens the
        // Bluetooth screen before returning false, while no serial returns false without opening
        // anything.
        String serialNo = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("serialNo");
        String bluetooth_name =
            PreferenceHelper.getInstance(BaseApplication.getContext()).getString("bluetooth_name");
        String bluetooth_address =
            PreferenceHelper.getInstance(BaseApplication.getContext()).getString("bluetooth_address");
        if (!StringUtils2.isEmpty(serialNo)) {
            if ((!StringUtils2.isEmpty(bluetooth_name) && !StringUtils2.isEmpty(bluetooth_address))
                && bluetooth_name.equalsIgnoreCase(serialNo)) {
                return true;
            } else {
                openBluetoothActivity(activity);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Stores the activity for later launches before checking whether diagnosis is available.
     */
    public void attach(Activity activity) {
        this.activity = activity;
        openDiagnose();
    }

    /**
     * All three branches start the download with request code 10003 when needed, and only the
     * general branch also asks hasMissingSoft. EOBD and EOBD2 both lead to openObd. A null
     * softPackageId throws at the first equalsIgnoreCase.
     */
    public void openSoft(Activity activity, String softPackageId) {
        this.activity = activity;
        if (softPackageId.equalsIgnoreCase("AUTOSEARCH")) {
            if (needsDownload(activity, softPackageId)) {
                startDownload(softPackageId, 10003);

            } else {
                openDiagnose();
            }
        } else if (softPackageId.equalsIgnoreCase("EOBD2")
            || softPackageId.equalsIgnoreCase("EOBD")) {
            if (needsDownload(activity, softPackageId)) {
                startDownload(softPackageId, 10003);
            } else {
                openObd();
            }
        } else {
            if (needsDownload(activity, softPackageId)) {
                startDownload(softPackageId, 10003);
            } else if (hasMissingSoft(activity, softPackageId)) {
                startDownload(softPackageId, 10003);
            } else {
                openDiagnoseFor(softPackageId);
            }
        }
    }

    private boolean needsDownload(Activity activity, String softPackageId) {
        CarIcon carIcon = getCarIcon(softPackageId);
        return isDownloadRequired(activity, carIcon, softPackageId);
    }

    /**
     * A null carIcon leaves only the install check; with an icon, a missing file at its vehicle
     * path also requires a download.
     */
    public boolean isDownloadRequired(Activity activity, CarIcon carIcon, String softPackageId) {
        return !FormatUtils.isSoftInstalled(activity, softPackageId)
            || (carIcon != null && !new File(carIcon.getVehiclePath()).exists());
    }

    public boolean hasMissingSoft(Activity activity, String softPackageId) {
        CarIcon carIcon = getCarIcon(softPackageId);
        // A null carIcon from getCarIcon counts as nothing missing. Only soft
        // type "2" checks the extra icons from SoftDataManager.
        if (carIcon != null && carIcon.getSoftType()
            .equals("2")) {
            if (isDownloadRequired(activity, carIcon, carIcon.getSoftPackageId())) {
                return true;
            } else if (!CollectionUtils.isEmpty(SoftDataManager.getInstance().unpurchasedCarIcons)) {
                for (CarIcon icon : SoftDataManager.getInstance().unpurchasedCarIcons) {
                    if (isDownloadRequired(activity, icon, icon.getSoftPackageId())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Static and typed on Context, so it can be called without an Activity. FLAG_ACTIVITY_NEW_TASK
     * is what Android requires to start an activity from a non-Activity context.
     */
    public static void openBluetoothActivity(Context activity) {
        Intent intent = new Intent(activity, BluetoothTcarActivity.class);
        intent.putExtra("device_sn", ApplicationConfig.getDefaultSupportSn());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Fixed bundle for the OBD screen: the soft id is always EOBD2, whichever OBD id the caller
     * asked for.
     */
    public void openObd() {
        Intent intent = new Intent(activity, DiagnoseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("diagnose_id", "evtavo_obd");
        bundle.putString("diag_model", "0");
        bundle.putString("soft_p_id", "EOBD2");
        intent.putExtra("soft_data", bundle);
        activity.startActivity(intent);
    }

    /**
     * Same bundle layout as openObd, but with diagnose_id car_diag and the caller's package id.
     */
    public void openDiagnoseFor(String softPackageId) {

        Intent intent = new Intent(activity, DiagnoseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("diagnose_id", "car_diag");
        bundle.putString("diag_model", "0");
        bundle.putString("soft_p_id", softPackageId);
        intent.putExtra("soft_data", bundle);
        activity.startActivity(intent);
    }

    /**
     * Uses DiagnoseSession.getInstance(), not the static diagnoseHelper field, and passes the
     * stored activity.
     */
    public void openDiagnose() {
        DiagnoseSession.getInstance()
            .checkDiagnoseAvailable(activity);
    }

    public void reset() {
    }
}
