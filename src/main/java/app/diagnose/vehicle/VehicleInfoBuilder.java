/*
 * Converts one cloud report entry and its diagnosed systems into a VehicleInfo, then opens that
 * vehicle through the calling DiagnoseActivity. The identity fields come from the report, the
 * serial number from preferences and the language from the app's language code. The activity
 * passed in has to be a DiagnoseActivity, because the last step casts to it.
 */
package app.diagnose.vehicle;

import android.app.Activity;
import android.text.TextUtils;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.module.cloud.model.CloudDiagSystemInfo;
import com.renvenix.diagnose.module.cloud.model.CloudReportListInfo;
import com.renvenix.diagnose.module.cloud.model.CloudSystemInfo;
import com.renvenix.diagnose.module.history.model.VehicleInfo;
import com.renvenix.diagnosemodule.utils.AndroidToLan;
import com.evratix.common.utils.MLog;

import app.config2.DiagnoseUtils;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.framework.cache.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 组装车型信息
 */

public class VehicleInfoBuilder {

    /**
     * 构建车型信息
     */
    public static void buildVehicleInfo(Activity activity, CloudReportListInfo vehiclesInfo, List<CloudDiagSystemInfo> system_list) {
        // The built VehicleInfo is launched as a cloud history entry, unless a system without a
        // system_uid sends the early exit to the soft package id instead.
        VehicleInfo vehicleInfo = new VehicleInfo();
        // The vehicle UID is the soft package id, the same id the fallback path passes to
        // startDiagnose.
        vehicleInfo.setVehicleUID(vehiclesInfo.getSoftpackageid());
        vehicleInfo.setVIN(vehiclesInfo.getVin());
        // The serial number comes from the "serialNo" preference, not from the report.
        vehicleInfo.setSN(PreferenceHelper.getInstance(activity).getString("serialNo"));
        vehicleInfo.setMark(vehiclesInfo.getVehicle_series());
        vehicleInfo.setYear(vehiclesInfo.getModel_years());
        vehicleInfo.setLanguage(AndroidToLan.getLanId(DiagnoseUtils.getLanguageCode(activity)));
        ArrayList<CloudSystemInfo> cloudSystemInfos = new ArrayList<>();

        // A null list still opens the vehicle, with an empty system list.
        if (system_list != null) {

            for (CloudDiagSystemInfo diagSystemInfo : system_list) {
                CloudSystemInfo cloudSystemInfo = new CloudSystemInfo();
                cloudSystemInfo.setNameId(diagSystemInfo.getName_id());
                cloudSystemInfo.setSystemUid(diagSystemInfo.getSystem_uid());
                cloudSystemInfo.setSystem(diagSystemInfo.getSystem());
                cloudSystemInfos.add(cloudSystemInfo);
                // The check runs after the copy. With three systems where the second has no uid,
                // two are copied, then the method returns and the copied list is discarded.
                if (TextUtils.isEmpty(diagSystemInfo.getSystem_uid())) {
                    MLog.e("XEE", "获取的报告是之前服务器没有将system_uid入库的的记录，导致APK无法快速测试! 改用packageid进入");
                    FormatUtils.startDiagnose(activity, "", vehiclesInfo.getSoftpackageid());
                    return;
                }
            }
        }
        // The cast on the next line fails at runtime unless activity is a DiagnoseActivity.
        vehicleInfo.setSysInfo(cloudSystemInfos);
        ((DiagnoseActivity) activity).selectVehicleFromHistory(activity, vehicleInfo, true);
    }


}
