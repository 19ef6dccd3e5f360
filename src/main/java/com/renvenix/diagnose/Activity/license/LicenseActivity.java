/*
 * Reads device information over the current vehicle connection, requests a license from a server
 * and sends it back to the device. Each step starts from a view handler and runs through the
 * scheduler obtained for this class's name. The steps share state through fields:
 * readConnectionInfo fills secondInfo, requestLicense needs secondInfo and fills licenseData, and
 * verifyLicense needs licenseData. So the connection read and the server request must finish
 * before the check. switchToSmartBoxMode stands apart: it reads mode data, waits, then saves
 * serial information.
 */
package com.renvenix.diagnose.activity.license;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.renvenix.diagnose.module.upgrade.model.LicenseNewBean;
import com.us.evtavo.R;
import com.evratix.common.utils.MLog;

import app.config3.ServerConfig;
import app.diag.datastream.LicenseManager;
import app.diag.datastream.TaskScheduler;
import app.diag.datastream.VehicleCommands;
import diag.soft.remote.LicenseFetcher;
import com.renvenix.framework.cache.PreferenceHelper;
import app.core.link.ConnectionManager;
import physics.link.BaseConnection;

public class LicenseActivity extends Activity {

    public LicenseFetcher licenseApi;
    private String[] deviceInfos;
    private String secondInfo;
    private String licenseData;

    /**
     * Left-pads the hex form of value with zeros to at least four digits: 300 gives "12c" and then
     * "012c". Values above 0xFFFF keep all their digits, and negative values give eight.
     */
    public String toPaddedHex(int value) {
        String hex = Integer.toHexString(value);
        while (hex.length() < 4) {
            hex = "0" + hex;
        }
        return hex;
    }

    /**
     * Hands the read to the scheduler instead of running it in the click handler.
     */
    public void getLicenseFromConn(View view) {
        TaskScheduler.getInstance(this.getClass().getName()).submit(this::readConnectionInfo);
    }


    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license);
        // Initialize the license API service
        licenseApi = new LicenseFetcher(this);
    }

    /**
     * Logs every entry returned by readBasicInfo and keeps the one at index 1. With fewer than two
     * entries or a null result, secondInfo keeps its previous value.
     */
    private void readConnectionInfo() {
        MLog.e("ykw", "开始判断并切换接头模式");
        deviceInfos = VehicleCommands.readBasicInfo(ConnectionManager.getInstance().getConnection());
        if (deviceInfos != null) {
            for (int i = 0; i < deviceInfos.length; i++) {
                MLog.e("ykw", "infos=" + deviceInfos[i]);
                if (i == 1) {
                    secondInfo = deviceInfos[1];
                }
            }
        } else {
            MLog.e("ykw", "infos is null");
        }

    }

    public void smartBoxMode(View view) {
        TaskScheduler.getInstance(this.getClass().getName()).submit(this::switchToSmartBoxMode);
    }

    public void licenseCheck(View view) {
        TaskScheduler.getInstance(this.getClass().getName()).submit(this::verifyLicense);
    }

    private void verifyLicense() {
        MLog.e("ykw", "开始校验");
        // The length field is half of licenseData's character count, written as four hex digits:
        // 40 characters give 20 and then "0014". licenseData stays null until requestLicense has
        // stored a result; before that, this call throws.
        String lengthInput = toPaddedHex(licenseData.length() / 2);
        deviceInfos = VehicleCommands.readInfoWithPayload(ConnectionManager.getInstance().getConnection(), lengthInput, licenseData);
        if (deviceInfos != null) {
            for (int i = 0; i < deviceInfos.length; i++) {
                MLog.e("ykw", "infos=" + deviceInfos[i]);
                // The device's reply overwrites secondInfo, so a later server request uses it
                // instead of the value from readConnectionInfo.
                if (i == 1) {
                    secondInfo = deviceInfos[1];
                }
            }
        } else {
            MLog.e("ykw", "infos is null");
        }
    }

    private void switchToSmartBoxMode() {
        MLog.e("ykw", "开始判断并切换接头模式");
        String mode = "01";
        BaseConnection baseConnection = ConnectionManager.getInstance().getConnection();
        String[] infos = VehicleCommands.readModeData(baseConnection, mode);
        if (infos != null) {
            for (int i = 0; i < infos.length; i++) {
                MLog.e("ykw", "infos=" + infos[i]);
            }
        } else {
            MLog.e("ykw", "infos is null");
        }
        // Pauses two seconds between reading mode data and saving serial info. An interruption is
        // only printed, and the save still runs.
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        VehicleCommands.saveSerialInfo(baseConnection, this);
    }

    public void getLicenseFromServer(View view) {
        TaskScheduler.getInstance(this.getClass().getName()).submit(this::requestLicense);
    }

    private void requestLicense() {
        // Serial number and VIN come from stored preferences. The serial number also selects the
        // directory of the local license file whose digest is sent.
        String sn = PreferenceHelper.getInstance(this).getString("serialNo");
        String vin = PreferenceHelper.getInstance(this).getString("current_mvin");
        MLog.e("ykw", "serialNo=" + sn + " ,vin=" + vin);
        String filePath = "/storage/emulated/0/cnlaunch/Thinkcar/" + sn + "/DIAGNOSTIC/VEHICLES/MAZDA/V41.60/LICENSE.DAT";
        String fileSum = LicenseManager.readFileDigest(filePath);
        // secondInfo and fileSum are sent along with their lengths as strings, so both must be
        // non-null here. secondInfo is set by an earlier connection read.
        LicenseNewBean bean = licenseApi.fetchNewLicense(sn, vin, "MAZDA", secondInfo, String.valueOf(secondInfo.length()), fileSum, String.valueOf(fileSum.length()), ServerConfig.downloadPath);
        // Only a non-null response replaces licenseData; otherwise the previous value stays.
        if (bean != null) {
            MLog.e("ykw", "bean=" + bean.toString());
            licenseData = bean.getData();
            MLog.e("ykw", "data=" + licenseData);
        } else {
            MLog.e("ykw", "bean is null");
        }
    }

}
