/*
 * Routes a chosen diagnostic software package to one of four screens: the download screen, the
 * auto-search flow, the OBD diagnose screen or the general diagnose screen. selectSoft records the
 * calling activity and then calls checkNeedDownload, which pairs findCarIcon with needsDownload.
 * For ordinary packages it then also calls hasPendingUpdate before opening the diagnose screen.
 * The activity field is shared state. It must be set by selectSoft or launchSearch before
 * setStatus, openSearch, openDiagnose, openObdDiagnose or isConnected run, because each of them
 * starts screens from it.
 */
package app.devicelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renvenix.diagnose.Activity.Bluetooth.BluetoothTcarActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.evratix.baseproject.utils.CollectionUtils;
import com.evratix.common.base.BaseApplication;

import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import app.diag.soft.SoftDataManager;
import app.diagnose.manager.DiagnoseManager;
import com.renvenix.framework.cache.PreferenceHelper;

import java.io.File;

public class DiagLauncher implements CarIconSource {
    /**
     * Created on the first getHelper call and returned on every later call.
     */
    public static DiagnoseManager helper;
    public static DiagnoseManager getHelper() {
        if (helper == null) {
            helper = new DiagnoseManager();
        }
        return helper;
    }
    /**
     * Null until selectSoft or launchSearch assigns it; the screen-opening methods all start their
     * intents from this activity.
     */
    public Activity activity;

    public void onStopped() {

    }

    /**
     * Opens the download screen for package s with request code i, so the result comes back to the
     * activity's onActivityResult under that code; selectSoft always passes 10003.
     */
    @Override
    public void setStatus(String s, int i){
        Intent intent = new Intent(activity,DiagSoftDownloadActvitiy.class);
        intent.putExtra("softPackageID",s);
        activity.startActivityForResult(intent, i);
    }
    /**
     * True when the package is not installed, or when its icon's vehicle files are missing.
     */
    private boolean checkNeedDownload(Activity activity, String soft) {
        CarIcon carIcon = findCarIcon(soft);
        return needsDownload(activity, carIcon, soft);
    }

    @Override
    public boolean isConnected() {
        // Connected only when the stored serial is non-empty, the stored Bluetooth name and
        // address are non-empty, and the name equals the serial ignoring case; for example serial
        // "AB12" and name "ab12" counts. A non-empty serial that fails this match also opens the
        // Bluetooth screen, while an empty serial just returns false.
        boolean bConnected = false;
        String sn = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("serialNo");
        String deviceName = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("bluetooth_name");
        String mac = PreferenceHelper.getInstance(BaseApplication.getContext()).getString("bluetooth_address");
        if (!StringUtils2.isEmpty(sn)) {
            if (!StringUtils2.isEmpty(deviceName) && !StringUtils2.isEmpty(mac) && deviceName.equalsIgnoreCase(sn)) {
                bConnected = true;
            } else {
                startBluetoothActivity(this.activity);
            }
        }
        return bConnected;
    }
    public static void startBluetoothActivity(Context context) {
        Intent intent = new Intent(context, BluetoothTcarActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from any Context, not only from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public CarIcon findCarIcon(String softPackId) {
        return CarIconManager.getInstance(BaseApplication.getContext()).getCarIcon(softPackId);
    }

    public void disconnect() {}

    public void openSearch() {
        // Uses DiagnoseManager.getInstance(), not the static helper field above.
        DiagnoseManager.getInstance().startDiag(activity);
    }

    /**
     * The installation check comes first. The vehicle-path check runs only when the package is
     * installed and an icon was found, so a null icon reduces the result to the installation check
     * alone.
     */
    public boolean needsDownload(Activity activity, CarIcon carIcon, String softPackId) {
        boolean needsDownload = false;
        if (!FormatUtils.isSoftInstalled(activity, softPackId)) {
            needsDownload = true;
        }
        if (!needsDownload && carIcon != null) {
            File file = new File(carIcon.getVehiclePath());
            if (!file.exists()) {
                needsDownload = true;
            }
        }
        return needsDownload;
    }
    public boolean hasPendingUpdate(Activity activity, String s) {
        CarIcon carIcon = findCarIcon(s);
        // A null carIcon from findCarIcon reports no pending update. Only soft type
        // "2" checks the main package and then each unpurchased icon; any other type reports no
        // pending update.
        if (carIcon != null && carIcon.getSoftType().equals("2")) {
            // Checks the icon's own package id rather than the id passed in, then stops at the
            // first unpurchased icon that still needs a download.
            if (needsDownload(activity, carIcon, carIcon.getSoftPackageId()))
                return true;
            if (!CollectionUtils.isEmpty(SoftDataManager.getInstance().unpurchasedCarIcons)) {
                for (CarIcon unpurchasedIcon : SoftDataManager.getInstance().unpurchasedCarIcons) {
                    String softPackageId1 = unpurchasedIcon.getSoftPackageId();
                    if (needsDownload(activity,unpurchasedIcon,softPackageId1))
                        return true;
                }
            }
        }
        return false;
    }
    /**
     * softPackageID must be non-null, since each branch calls equalsIgnoreCase on it. "AUTOSEARCH"
     * and "EOBD"/"EOBD2" only check for a download. Every other id also checks hasPendingUpdate,
     * and either check sends it to the download screen with request code 10003.
     */
    public void selectSoft(Activity activity,final String softPackageID) {
        this.activity = activity;
        if(softPackageID.equalsIgnoreCase("AUTOSEARCH")) {
            if(checkNeedDownload(activity, softPackageID)) {
                setStatus(softPackageID, 10003);
            } else {
                openSearch();
            }

        } else if(softPackageID.equalsIgnoreCase("EOBD2") || softPackageID.equalsIgnoreCase("EOBD")) {
            if(checkNeedDownload(activity,softPackageID)) {
                setStatus(softPackageID, 10003);
            } else {
                // Both "EOBD" and "EOBD2" end here, and openObdDiagnose always sends "EOBD2".
                openObdDiagnose();
            }

        } else if(checkNeedDownload(activity,softPackageID)) {
            setStatus(softPackageID, 10003);
        } else if(hasPendingUpdate(activity,softPackageID)) {
            setStatus(softPackageID, 10003);
        } else {
            openDiagnose(softPackageID);
        }
    }

    /**
     * Sets the activity and opens the search directly, with no download check.
     */
    public void launchSearch(Activity theActivity) {
      activity = theActivity;
      openSearch();
    }





    /**
     * The diagnose screen reads a nested Bundle under "soft_data": "car_diag" as the diagnose id,
     * "0" as the model and the chosen package id.
     */
    public void openDiagnose(String softPackageID) {
        Intent intent = new Intent(activity, DiagnoseActivity.class);
        Bundle data = new Bundle();
        data.putString("diagnose_id", "car_diag");
        data.putString("diag_model", "0");
        data.putString("soft_p_id", softPackageID);
        intent.putExtra("soft_data", data);
        activity.startActivity(intent);
    }

    /**
     * Same bundle layout as openDiagnose, but with the "evtavo_obd" diagnose id and the package
     * fixed to "EOBD2".
     */
    public void openObdDiagnose() {
        Intent intent = new Intent(activity, DiagnoseActivity.class);
        Bundle data = new Bundle();
        data.putString("diagnose_id", "evtavo_obd");
        data.putString("diag_model", "0");
        data.putString("soft_p_id", "EOBD2");
        intent.putExtra("soft_data", data);
        activity.startActivity(intent);
    }
}
