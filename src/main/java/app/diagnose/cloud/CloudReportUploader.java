/*
 * Uploads a batch of CloudData diagnosis records to the cloud, or caches them on a background
 * thread when there is no network. Each start method stores the list, a separate copy of it and,
 * for two of them, a TCarReportInfo, then calls either uploadCloudData or a CacheReportTask.
 * uploadCloudData parses every record's car-info JSON with Gson to gather fault codes into the
 * shared faultCodeList. It then hands the list to CloudReportUploadTask. The task's listener fills
 * reportInfo, posts an EventBus CommonEvent (53 for a cached result, 134 on success, 135 on
 * failure) that carries the copy under "data", and broadcasts the report info. All state lives in
 * fields, so a later start call replaces the lists and report info of an earlier one.
 */
package app.diagnose.cloud;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.module.diagnose.model.DiagReportOrHistoryInfo;
import com.renvenix.diagnose.module.report.TCarReportInfo;
import com.renvenix.diagnose.pdf.DiagnoseAllResultBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSystemStatusBean;
import com.renvenix.x431.diag.R;
import com.google.gson.Gson;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.utils.MLog;
import com.evratix.common.utils.ToastUtils;

import app.config2.DeviceUtils2;
import app.config2.FileUtils2;
import app.config2.ThreadPool;
import app.dialog.LoadingDialog3;
import app.license.base.ResultListener;
import com.renvenix.framework.cache.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 功能：云诊断控制类
 */
public class CloudReportUploader {

    /**
     * The list passed to the last start call; uploadCloudData parses and uploads it.
     */
    private ArrayList<CloudData> cloudDataList;
    private Context context;
    /**
     * A separate ArrayList holding the same elements. postEvent puts it into every posted bundle
     * under "data".
     */
    private ArrayList<CloudData> cloudDataCopy;
    /**
     * Either supplied by startUploadWithType or startUploadWithInfo, or created in the success
     * callback. It is filled from the upload result and broadcast.
     */
    private TCarReportInfo reportInfo;

    private ArrayList<BasicDataStreamBean> dataStreamList;
    private ArrayList<BasicSystemStatusBean> systemStatusList;
    private ArrayList<BasicSystemStatusBean> supportSystemList;
    private ArrayList<BasicSystemStatusBean> unSupportSystemList;
    private DiagReportOrHistoryInfo reportOrHistoryInfo;

    /**
     * Always the object returned by buildFaultCodes, which is faultCodeList itself, so it holds
     * the codes of every record parsed in the current upload.
     */
    private List<BasicFaultCodeBean> faultCodes;

    /**
     * Accumulates across all records of one upload. uploadCloudData clears it before parsing so
     * codes from an earlier upload are not counted again.
     */
    private ArrayList<BasicFaultCodeBean> faultCodeList = new ArrayList<>();

    public CloudReportUploader(Context context) {
        this.context = context;
    }

    // 将诊断结果中的故障码转换为BasicFaultCodeBean并追加到列表：
    private List<BasicFaultCodeBean> buildFaultCodes(List<DiagnoseAllResultBean.DtcsBean> dtcs) {
        // A null or empty dtcs adds nothing, but the list accumulated so far is still returned.
        if (dtcs != null && !dtcs.isEmpty()) {
            for (int i = 0; i < dtcs.size(); i++) {
                DiagnoseAllResultBean.DtcsBean faultCode = dtcs.get(i);
                BasicFaultCodeBean faultCodeBean = new BasicFaultCodeBean();
                // The status goes on its own line only when present: description "Misfire" with
                // status "Active" gives "Misfire\nActive", and an empty status gives just
                // "Misfire".
                faultCodeBean.setContext(faultCode.getFault_description() + (TextUtils.isEmpty(faultCode.getStatus()) ? "" : "\n" + faultCode.getStatus()));
                faultCodeBean.setTitle(faultCode.getCode());
                faultCodeBean.setSys(faultCode.getShowsystem());
                faultCodeList.add(faultCodeBean);
            }
        }
        // Returns the shared field rather than a new list, so every call hands back the same
        // object.
        return faultCodeList;
    }

    /**
     * Every event is marked successful, including failure type 135; listeners must tell outcomes
     * apart by the event type. The caller's bundle is modified in place by adding "data".
     */
    private void postEvent(int what, Bundle data) {
        MLog.e("wxt", "cloud report util 将事件发送给监听者:" + what);
        CommonEvent eventRefreshReportList = new CommonEvent<>();
        eventRefreshReportList.setEventType(what);
        eventRefreshReportList.setSuccessful(true);
        data.putParcelableArrayList("data", cloudDataCopy);
        eventRefreshReportList.setData(data);
        EventBus.getDefault().post(eventRefreshReportList);
    }

    /**
     * Does nothing when reportInfo is null. On failure the intent carries only
     * result_report=false, and the missing bundle keys set the systems to null and diag_time to 0.
     */
    private void broadcastReportInfo(Bundle result) {
        if (reportInfo != null) {
            Intent intent = new Intent("com.renvenix.thinkall.reportinfo");
            intent.putExtra("result_report", result.getBoolean("isSuccess"));
            reportInfo.setSupport_system(result.getString("supportSystem"));
            reportInfo.setUn_support_system(result.getString("unSupportSystem"));
            reportInfo.setDiag_time(result.getInt("diagTime"));
            if (result.getBoolean("isSuccess")) {
                CloudData info = result.getParcelable("info");
                if (info != null) {
                    JSONObject jsonObject = null;
                    try {
                        // If the car info is not valid JSON, jsonObject stays null and
                        // support_system_sum keeps its previous value.
                        jsonObject = new JSONObject(info.getCarInfo());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        reportInfo.setSupport_system_sum(jsonObject.optInt("sys_num", 0));
                    }
                }
                // The report URL, id and the reportInfo extra are attached only when the upload
                // succeeded.
                reportInfo.setUrl(result.getString("report_url"));
                reportInfo.setReport_id(result.getString("report_id"));
                intent.putExtra("tcar_reportinfo", reportInfo);
            }
            MLog.e("wxt", "广播发送报告数据： infodata:" + reportInfo);
            context.sendBroadcast(intent);
        }
    }

    private void postReportReady(Bundle msg) {
        // Event type 53 is posted only for results flagged as cached. The success path later posts
        // 134 with the same bundle as well.
        postEvent(53, msg);
    }

    private void uploadCloudData() {
        // A null or empty list only logs: no event and no broadcast are sent, so listeners are
        // never told.
        if (cloudDataList != null && cloudDataList.size() > 0) {
            faultCodeList.clear();
            for (int i = 0; i < cloudDataList.size(); i++) {
                CloudData info = cloudDataList.get(i);
                // 使用Gson解析诊断结果，提取故障码：
                String jsonString = info.getCarInfo();
                DiagnoseAllResultBean dataBean = new Gson().fromJson(jsonString, DiagnoseAllResultBean.class);
                // Because buildFaultCodes appends to one shared list, after the loop faultCodes
                // holds the codes of all records combined, not only the last one.
                faultCodes = buildFaultCodes(dataBean.getDtcs());
            }
            new CloudReportUploadTask(context).upload(cloudDataList, new ResultListener() {
                @Override
                public void onSuccess(final Bundle result) {
                    MLog.e("wxt", "--upLoadCloudData--onSuccess--");
                    if (result == null)
                        return;
                    // A cached result additionally posts event 53 and stores the report URL and
                    // sub type in preferences. Normal success handling then continues.
                    boolean cache = result.getBoolean("cache");
                    MLog.e("wxt", "----sendResult------" + result.toString());
                    MLog.e("wxt", "----cache------" + cache);
                    if (cache) {
                        postReportReady(result);
                        PreferenceHelper.getInstance(context).putString("diagnose_result_url", result.getString("report_url"));
                        PreferenceHelper.getInstance(context).putString("diagnose_result_type", result.getString("tcar_sub_type"));
                    }
                    // Ensures the broadcast at the end has an object to send when the caller
                    // supplied none.
                    if (reportInfo == null) {
                        reportInfo = new TCarReportInfo();
                    }
                    // Any parsing error is only printed. Event 134 and the broadcast still go out
                    // with whatever fields were set.
                    try {
                        MLog.e("wxt", "bundle=" + result.toString());
                        CloudData cloudData = result.getParcelable("info");
                        if (cloudData != null) {
                            JSONObject jsonObject = new JSONObject(cloudData.getCarInfo());
                            reportInfo.setCar_brand(jsonObject.optString("car_series"));
                            reportInfo.setCar_style(jsonObject.optString("car_model"));
                            reportInfo.setCar_year(jsonObject.optString("car_producing_year"));
                            reportInfo.setSupport_system_sum(jsonObject.optInt("sys_num", 0));
                            reportInfo.setVin(jsonObject.optString("vin"));
                            reportInfo.setCreate_time(cloudData.getCreateDate());
                            reportInfo.setSub_report_type(result.getString("tcar_sub_type"));
                            reportInfo.setDevice_sn(cloudData.getSerialNo());
                            reportInfo.setDiag_time(cloudData.getDiagTime());
                            reportInfo.setSupport_system(result.getString("supportSystem"));

                            reportInfo.setUn_support_system(result.getString("unSupportSystem"));
                            // This overrides the diag time just taken from cloudData: the bundle's
                            // "diagTime" wins, and it is 0 when that key is absent.
                            reportInfo.setDiag_time(result.getInt("diagTime"));
                            // The count covers all uploaded records together.
                            reportInfo.setFault_count(String.valueOf(faultCodes.size()));
                            if (faultCodes.size() > 0) {
                                // Titles are joined with commas and the trailing comma is cut:
                                // P0300 and P0171 give "P0300,P0171," and then "P0300,P0171". A
                                // single empty title leaves "," unchanged.
                                StringBuilder stringBuilder = new StringBuilder();
                                for (BasicFaultCodeBean faultCode : faultCodes) {
                                    stringBuilder.append(faultCode.getTitle());
                                    stringBuilder.append(",");
                                }
                                String temp = stringBuilder.toString();
                                if (temp.length() > 1) {
                                    reportInfo.setFault_codes(temp.substring(0, temp.length() - 1));
                                } else {
                                    reportInfo.setFault_codes(temp);
                                }
                            }
                            MLog.e("wxt", "infoData=" + reportInfo.toString());
                        } else {
                            MLog.e("wxt", "----cloudData is null------");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CloudReportUploader.this.postEvent(134, result);
                    CloudReportUploader.this.broadcastReportInfo(result);
                }

                @Override
                public void onFailed(int errCode) {
                    // The error code is not forwarded; listeners receive only isSuccess=false.
                    final Bundle result = new Bundle();
                    result.putBoolean("isSuccess", false);
                    CloudReportUploader.this.postEvent(135, result);
                    CloudReportUploader.this.broadcastReportInfo(result);
                }
            });
        } else {
            Log.e("wxt", "mListCloudData == null");
        }
    }

    /**
     * Does not set reportInfo, so the one from an earlier call on this instance, if any, is still
     * used.
     */
    public void startUpload(ArrayList<CloudData> listCloudData) {
        cloudDataList = listCloudData;
        cloudDataCopy = new ArrayList<>();
        cloudDataCopy.addAll(cloudDataList);
        MLog.e("wxt", "startUploadReport:" + listCloudData.size());
        if (DeviceUtils2.isNetworkConnected(context)) {
            uploadCloudData();
        } else {
            LoadingDialog3.dismissLoading(null);
            MLog.e("wxt", "没有网络，开始保存诊断报告");
            // When the reported available space is 5 or less, a toast is shown and nothing is
            // cached.
            if (FileUtils2.getAvailableSpace() <= 5) {
                ToastUtils.showToast(R.string.sd_no_storage_space);
                return;
            }
            ThreadPool.getInstance().execute(new CacheReportTask(listCloudData));
        }
    }

    /**
     * Same as startUpload, but passes diagnoseType to the cache task. It does not dismiss the
     * loading dialog when offline.
     */
    public void startUploadWithType(ArrayList<CloudData> listCloudData, TCarReportInfo reportInfo, String diagnoseType) {
        cloudDataList = listCloudData;
        cloudDataCopy = new ArrayList<>();
        cloudDataCopy.addAll(cloudDataList);
        this.reportInfo = reportInfo;
        MLog.e("wxt", "startUploadReport:" + listCloudData.size());
        if (DeviceUtils2.isNetworkConnected(context)) {
            uploadCloudData();
        } else {
            MLog.e("wxt", "没有网络，开始保存诊断报告");
            if (FileUtils2.getAvailableSpace() <= 5) {
                ToastUtils.showToast(R.string.sd_no_storage_space);
                return;
            }
            ThreadPool.getInstance().execute(new CacheReportTask(listCloudData,diagnoseType));
        }
    }

    /**
     * Same as startUpload, but also stores the given reportInfo for the callbacks and broadcast.
     */
    public void startUploadWithInfo(ArrayList<CloudData> listCloudData, TCarReportInfo reportInfo) {
        cloudDataList = listCloudData;
        this.reportInfo = reportInfo;
        cloudDataCopy = new ArrayList<>();
        cloudDataCopy.addAll(cloudDataList);
        MLog.e("wxt", "startUploadReport:" + listCloudData.size());
        if (DeviceUtils2.isNetworkConnected(context)) {
            uploadCloudData();
        } else {
            LoadingDialog3.dismissLoading(null);
            MLog.e("wxt", "没有网络，开始保存诊断报告");
            if (FileUtils2.getAvailableSpace() <= 5) {
                ToastUtils.showToast(R.string.sd_no_storage_space);
                return;
            }
            ThreadPool.getInstance().execute(new CacheReportTask(listCloudData));
        }
    }

    public void logTestMessage(String message) {
         Log.e("ssss","123");
    }

}
