/*
 * Builds and submits a cloud diagnose report for the car held in the current DiagnoseSession.
 * uploadCloudReport takes the car info and basic system status list from the session and has
 * ReportFactory build a cloud data list and a report info object. It then fills the first cloud
 * data entry with the full-scan normal and abnormal items and the diagnose time, and passes
 * everything to CloudReportSubmitter. The method is synchronized, so two uploads on one instance
 * do not interleave.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;

import com.renvenix.diagnose.Activity.CloudDiagnose.CloudReportSubmitter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.module.cloud.model.CloudData;
import app.diagnose.vehicle.ReportFactory;
import com.renvenix.diagnose.module.report.TCarReportInfo;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.framework.cache.PreferenceHelper;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 上传云诊断报告
 */

public class CloudReportUploader {
    /**
     * 上传当前车辆的云诊断报告
     */
    public synchronized void uploadCloudReport(Context context) {

        DiagCarInfo carInfo = DiagnoseSession.getInstance().getCarInfo();
        // Without car info nothing is built or sent, and the method returns without any notice.
        if (carInfo == null) {
            return;
        }
        ArrayList<BasicSystemStatusBean> basicSystemStatusBeen = DiagnoseSession.getInstance().getBasicSystemStatusList();
        ArrayList<CloudData> cloudDatas = ReportFactory.getInstance(context).buildCloudData(carInfo, basicSystemStatusBeen, true);
        TCarReportInfo tCarReportInfo = ReportFactory.getInstance(context).buildReportInfo(carInfo, basicSystemStatusBeen, 1);
        // The sub report type falls back to "3" only when buildReportInfo returns null; otherwise
        // the report info's own value is used as is.
        String sub_report_type = "3";
        if (tCarReportInfo != null) {
            sub_report_type = tCarReportInfo.getSub_report_type();
        }
        // Only the first cloud data entry gets the scan items and time; a null or empty list skips
        // the filling but is still handed to the submitter.
        if (cloudDatas != null && cloudDatas.size() > 0) {
            fillReportData(cloudDatas.get(0), context);
        }
        CloudReportSubmitter reportSubmitter = new CloudReportSubmitter(context);
        reportSubmitter.uploadReportWithInfo(cloudDatas, tCarReportInfo, sub_report_type);
    }

    /**
     * fill report data
     */
    private void fillReportData(CloudData cloudData, Context context) {
        try {
            ArrayList<BasicSystemStatusBean> list = DiagnoseSession.getInstance().getFullScanStatusList();
            JSONObject normalObj = new JSONObject();
            JSONObject abnormalObj = new JSONObject();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    String systemName = list.get(i).getSystemName();
                    String initialTitle = "";
                    String systemTitle = "";
                    String commTitle = "";
                    // The three progress titles are localized strings, and rows whose system name
                    // equals one of them are left out; with a null context the titles stay empty,
                    // so only rows with an empty name are dropped.
                    if (context != null) {
                        initialTitle = context.getString(R.string.tcar_full_system_scan_initializing);
                        systemTitle = context.getString(R.string.tcar_full_system_scan_system);
                        commTitle = context.getString(R.string.tcar_full_system_scan_communicating);
                    }
                    if (!systemName.equals(initialTitle) && !systemName.equals(systemTitle)
                            && !systemName.equals(commTitle)) {
                        int type = list.get(i).getIsNew();
                        // Keys are the row's index in the full-scan list, so a row at position 3
                        // with status 255 becomes {"3": name} in the abnormal object, and the keys
                        // of the two objects never overlap.
                        if (type != 255) {// 正常项
                            normalObj.putOpt(String.valueOf(i), systemName);
                        } else {
                            abnormalObj.putOpt(String.valueOf(i), systemName);
                        }
                    }
                }
            }
            cloudData.setNormalItems(normalObj.toString());
            cloudData.setAbnormalItems(abnormalObj.toString());
            // The diagnose time comes from the preference key full_scan_diagnose_time and is 0
            // when it was never saved.
            int diagnoseTime = PreferenceHelper.getInstance(context).getInt("full_scan_diagnose_time", 0);
            cloudData.setDiagnoseTime(diagnoseTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
