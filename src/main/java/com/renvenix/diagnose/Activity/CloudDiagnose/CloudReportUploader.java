/*
 * Sends cloud diagnosis records to the server through CloudDataRequest when a network connection
 * exists. Otherwise it queues a CloudReportSaveTask on the shared thread pool to keep them
 * locally, but only when FileUtils.getFreeSpaceGb() reports more than 5. On a server reply it
 * fills a TCarReportInfo from the reply Bundle and from the record's car-info JSON. It then posts
 * an EventBus CommonEvent (134 on success, 135 on error, with 53 posted first when the reply has a
 * cache) and sends a report broadcast. The record list and report info live in fields:
 * uploadReportWithInfo replaces both, uploadReport only the list.
 */
package com.renvenix.diagnose.Activity.CloudDiagnose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.ThreadPoolManager;
import com.renvenix.diagnose.module.base.ResultListener;
import com.renvenix.diagnose.module.cloud.model.CloudData;
import com.renvenix.diagnose.module.report.TCarReportInfo;
import com.renvenix.framework.cache.PreferenceHelper;
import app.printer2.ToastUtils2;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;
import com.evratix.baseproject.eventbus.CommonEvent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class CloudReportUploader {
    private Context mContext;
    /**
     * Read by uploadCloudData; a null or empty list stops the upload with only a log line.
     */
    private List<CloudData> mListCloudData;
    /**
     * Created on the first reply if still null; broadcastReportInfo sends nothing while it is
     * null.
     */
    private TCarReportInfo infoData;
    public CloudReportUploader(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 上传云诊断报告，无网络时保存到本地。
     */
    public void uploadReport(List<CloudData> mListCloudData) {
        this.mListCloudData = mListCloudData;
        LogUtils.log("wxt","startUploadReport:"+mListCloudData.size());
        if (CommonUtils.isNetworkConnected(mContext)) {//有网络直接上传
            uploadCloudData();
        } else{//无网络，保存到本地
            LogUtils.log("wxt","\u6ca1\u6709\u7f51\u7edc\uff0c\u5f00\u59cb\u4fdd\u5b58\u8bca\u65ad\u62a5\u544a");
            // With 5 or less free, only a toast is shown and the records are neither saved nor
            // uploaded.
            if (FileUtils.getFreeSpaceGb() > 5) {
                ThreadPoolManager.getInstance().execute(new CloudReportSaveTask(mListCloudData));
            } else {
                ToastUtils2.showToast(mContext, R.string.sd_no_storage_space);
            }
        }
    }

    /**
     * Same flow as uploadReport, but keeps the caller's report info for the broadcast and passes
     * wifiSn to the save task when offline.
     */
    public void uploadReportWithInfo(List<CloudData> mListCloudData, TCarReportInfo infoData,String wifiSn) {
        this.mListCloudData = mListCloudData;
        this.infoData=infoData;
        LogUtils.log("wxt","startUploadReport:"+mListCloudData.size());
        if (CommonUtils.isNetworkConnected(mContext)) {//有网络直接上传
            uploadCloudData();
        } else{//无网络，保存到本地
            LogUtils.log("wxt","\u6ca1\u6709\u7f51\u7edc\uff0c\u5f00\u59cb\u4fdd\u5b58\u8bca\u65ad\u62a5\u544a");
            if (FileUtils.getFreeSpaceGb() > 5) {
                ThreadPoolManager.getInstance().execute(new CloudReportSaveTask(mListCloudData,wifiSn));
            } else {
                ToastUtils2.showToast(mContext, R.string.sd_no_storage_space);
            }
        }
    }
    private void uploadCloudData() {

        if (mListCloudData != null && mListCloudData.size() > 0) {
            new CloudDataRequest(mContext).upload(mListCloudData,new ResultListener() {
                @Override
                public void onDataReceived(Bundle mBundle) {
                    LogUtils.log("wxt","--upLoadCloudData--onSuccess--");
                    if (mBundle == null) {
                        return;
                    }
                    // When the reply has a cache, event 53 is posted and the report url and sub
                    // type are stored in preferences before the report info is filled.
                    boolean hasCache = mBundle.getBoolean("cache");
                    LogUtils.log("wxt","----sendResult------"+mBundle.toString());
                    LogUtils.log("wxt","----cache------"+hasCache);
                    if (hasCache) {//有缓存
                        postCacheResult(mBundle);
                        /* 保存最新诊断结果url和类型 */
                        PreferenceHelper.getInstance(mContext).putString("diagnose_result_url", mBundle.getString("report_url"));
                        PreferenceHelper.getInstance(mContext).putString("diagnose_result_type", mBundle.getString("tcar_sub_type"));
                    }
                    // Creating the info here means every successful reply leads to a broadcast,
                    // even after uploadReport.
                    if(infoData==null) {
                        infoData = new TCarReportInfo();
                    }
                    try {
                        LogUtils.log("wxt","bundle="+mBundle.toString());
                        // Car fields come from the JSON in the record's car info; missing keys
                        // give empty strings, and 0 for sys_num. Any exception, such as unparsable
                        // JSON, is printed and the events below are still sent.
                        CloudData cloudData = mBundle.getParcelable("info");
                        if (cloudData != null) {
                            JSONObject jsonObject = new JSONObject(cloudData.getCarInfo());
                            infoData.setCar_brand(jsonObject.optString("car_series"));// 车系
                            infoData.setCar_style(jsonObject.optString("car_model"));// 车型
                            infoData.setCar_year(jsonObject.optString("car_producing_year"));// 出厂年份
                            infoData.setSupport_system_sum(jsonObject.optInt("sys_num", 0));// 车辆系统数量
                            infoData.setVin(jsonObject.optString("vin"));// vin码
                            infoData.setCreate_time(cloudData.getCreateDate());
                            infoData.setSub_report_type(mBundle.getString("tcar_sub_type"));//诊断类型
                            infoData.setDevice_sn(cloudData.getSerialNo());//设备序列号
                            infoData.setDiag_time(cloudData.getDiagTime());//诊断时长
                            infoData.setSupport_system(mBundle.getString("supportSystem"));//支持系统
                            infoData.setUn_support_system(mBundle.getString("unSupportSystem"));//不支持系统
                            // Written after the CloudData value, so the Bundle's diagTime is the
                            // one kept.
                            infoData.setDiag_time(mBundle.getInt("diagTime"));//诊断时长
                            LogUtils.log("wxt","infoData="+infoData.toString());
                        }else{
                            LogUtils.log("wxt","----cloudData is null------");
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Listeners get event 134 before the broadcast goes out.
                    postEvent(134, mBundle);
                    broadcastReportInfo(mBundle);
                }

                @Override
                public void onErrorCode(int errorCode) {
                    // The error Bundle carries only isSuccess false, so the broadcast reports
                    // failure with null system strings and a diag time of 0. It is sent only if
                    // infoData already exists.
                    Bundle mBundle = new Bundle();
                    mBundle.putBoolean("isSuccess",false);
                    postEvent(135, mBundle);
                    broadcastReportInfo(mBundle);
                }
            });
        } else {
            Log.e("wxt", "mListCloudData == null");
        }
    }

    /* 广播发送报告数据 */
    private void broadcastReportInfo(Bundle mBundle){
        if (infoData != null) {
            Intent result = new Intent("com.renvenix.thinkall.reportinfo");
            // Bundle.getBoolean yields false when the key is missing, so a reply without isSuccess
            // is broadcast as a failure.
            result.putExtra("result_report", mBundle.getBoolean("isSuccess"));//报告是否成功
            // Applied on failure too, where the values the Bundle lacks become null and 0.
            infoData.setSupport_system(mBundle.getString("supportSystem"));
            infoData.setUn_support_system(mBundle.getString("unSupportSystem"));
            infoData.setDiag_time(mBundle.getInt("diagTime"));
            // The report url, report id and the report object itself are attached only on success;
            // a failure broadcast carries just the result flag.
            if (mBundle.getBoolean("isSuccess")) {
                CloudData cloudData = mBundle.getParcelable("info");
                JSONObject jsonObject = null;
                if (cloudData != null) {
                    try {
                        jsonObject = new JSONObject(cloudData.getCarInfo());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (jsonObject != null) {
                        // The system count is taken again from the record JSON, so a parse failure
                        // here leaves the earlier value.
                        infoData.setSupport_system_sum(jsonObject.optInt("sys_num", 0));// 车辆系统数量
                    }
                }
                infoData.setUrl(mBundle.getString("report_url"));
                infoData.setReport_id(mBundle.getString("report_id"));
                result.putExtra("tcar_reportinfo", infoData);
            }
            LogUtils.log("wxt","\u5e7f\u64ad\u53d1\u9001\u62a5\u544a\u6570\u636e\uff1a infodata:"+infoData);
            mContext.sendBroadcast(result);
        }
    }

    private void postCacheResult(Bundle mBundle) {
        // Cache results always use event code 53.
        postEvent(53, mBundle);
    }
    private void postEvent(int eventCode, Bundle bundle) {
        LogUtils.log("wxt","cloud report util \u5c06\u4e8b\u4ef6\u53d1\u9001\u7ed9\u76d1\u542c\u8005:"+eventCode);
        CommonEvent<Bundle> event = new CommonEvent();
        event.setEventType(eventCode);
        // Every event is marked successful, including the error event 135; listeners tell the
        // outcome apart by the event type.
        event.setSuccessful(true);
        event.setData(bundle);
        EventBus.getDefault().post(event);
    }
}
