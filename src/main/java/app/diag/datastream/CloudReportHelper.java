/*
 * Gathers the current vehicle's diagnosis data and passes it to the cloud uploader. uploadReport
 * reads the car info and system status list from DiagnoseManager and has ReportFactory build the
 * cloud data list and report info. fillCloudData then adds system names and the saved full-scan
 * time to the first cloud data entry, and CloudReportUploader is started with the sub report type.
 */
package app.diag.datastream;

import android.content.Context;

import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.module.report.TCarReportInfo;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.x431.diag.R;

import com.renvenix.framework.cache.PreferenceHelper;
import app.diagnose.cloud.CloudReportUploader;
import app.diagnose.manager.DiagnoseManager;
import app.diagnose.vehicle.ReportFactory;

import java.util.ArrayList;

import org.json.JSONObject;

public class CloudReportHelper {

    /**
     * 将系统列表和全系统扫描时间写入云端数据
     *
     * @param data     云端数据
     * @param mContext 用于读取提示文字和本地设置
     */
    private void fillCloudData(CloudData data, Context mContext) {
        // Any exception is caught and printed, including one from a null system name in the
        // comparisons below. Setters that already ran keep their values and the later ones are
        // skipped.
        try {
            // This reads the fault system list, which is not the status list that uploadReport
            // builds its report from.
            ArrayList<BasicSystemStatusBean> systemStatusLst = DiagnoseManager.getInstance().getFaultSystemList();
            JSONObject obj = new JSONObject();
            JSONObject obj2 = new JSONObject();
            if (systemStatusLst != null) {
                for (int i = 0; i < systemStatusLst.size(); i++) {
                    String sysName = systemStatusLst.get(i).getSystemName();
                    String tipInfo1 = "";
                    String tipInfo2 = "";
                    String tipInfo3 = "";
                    // With no context the three tips stay empty, so only systems with an empty
                    // name are skipped.
                    if (mContext != null) {
                        tipInfo1 = mContext.getString(R.string.tcar_full_system_scan_initializing);
                        tipInfo2 = mContext.getString(R.string.tcar_full_system_scan_system);
                        tipInfo3 = mContext.getString(R.string.tcar_full_system_scan_communicating);
                    }
                    if (sysName.equals(tipInfo1) || sysName.equals(tipInfo2) || sysName.equals(tipInfo3)) {
                        continue;
                    } else {
                        if (systemStatusLst.get(i).getIsNew() != 255) {
                            // Keys are indexes into the full list, so skipped entries leave gaps:
                            // names A, a scan progress text, B give {"0":"A","2":"B"}. An isNew of
                            // 255 sends the name to the other list instead.
                            obj.putOpt(String.valueOf(i), sysName);
                        } else {
                            obj2.putOpt(String.valueOf(i), sysName);
                        }
                    }
                }
            }
            data.setSystemList(obj.toString());
            data.setOtherSystemList(obj2.toString());
            //全系统扫描诊断时间
            int saveTime = PreferenceHelper.getInstance(mContext).getInt("full_scan_diagnose_time", 0);
            // The saved time defaults to 0 when no full-scan time was stored.
            data.setDiagnoseTime(saveTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls through one helper instance run one after another. When no car info is available, the
     * method returns without uploading.
     */
    public synchronized void uploadReport(final Context context) {
        DiagCarInfo diagCarInfo = DiagnoseManager.getInstance().getDiagCarInfo();
        if (diagCarInfo == null) {
            return;
        }

        final ArrayList<BasicSystemStatusBean> systemStatusList = DiagnoseManager.getInstance().getSystemStatusList();

        /* 生成云端数据*/
        ArrayList<CloudData> cloudDataList = ReportFactory.getInstance(context).buildCloudData(diagCarInfo, systemStatusList, true);

        /* 生成报告信息*/
        TCarReportInfo reportInfo = ReportFactory.getInstance(context).buildReportInfo(diagCarInfo, systemStatusList, 1);
        // "3" is kept only when ReportFactory returns no report info.
        String subReportType = "3";
        if (reportInfo != null) {
            subReportType = reportInfo.getSub_report_type();
        }

        // 填充第一条云端数据
        if (cloudDataList != null && cloudDataList.size() > 0) {
            // Only the first entry gets the system lists and scan time.
            fillCloudData(cloudDataList.get(0), context);
        }

        new CloudReportUploader(context).startUploadWithType(cloudDataList, reportInfo, subReportType);
    }



}
