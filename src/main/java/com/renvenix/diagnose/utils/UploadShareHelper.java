/*
 * Uploads a diagnostic report to the cloud in the background and broadcasts the outcome on the
 * EventBus. upload stores the serial number, time and VIN in fields and then asks
 * HttpRequestManager to run the request. doInBackground reads those fields and calls
 * CloudReportApi, and onSuccess or onFailure turns the outcome into a Bundle event. Because one
 * shared instance holds the parameters, a second upload made before doInBackground runs replaces
 * the values that request will send.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.os.Bundle;

import com.renvenix.diagnose.module.cloud.remote.CloudReportApi;
import com.renvenix.diagnose.module.diagnose.model.BaseDataResponse;
import com.renvenix.framework.network.async.HttpRequestManager;
import com.renvenix.framework.network.async.RequestCallback;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.physics.utils.LogUtils;
import com.evratix.baseproject.eventbus.CommonEvent;

import org.simple.eventbus.EventBus;

public class UploadShareHelper implements RequestCallback {
    /**
     * This is a lazily created singleton, and the Context passed to the first getInstance call is
     * kept for the life of the instance.
     */
    private static UploadShareHelper instance;
    private Context context;
    private HttpRequestManager requestManager;
    private CloudReportApi cloudClient;

    private String serialNumber;
    private int dateTime;
    private String vin;

    private UploadShareHelper(Context context) {
        this.context = context;
        requestManager = HttpRequestManager.getInstance(this.context);
        cloudClient = new CloudReportApi(context);
    }

    public static UploadShareHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadShareHelper.class) {
                if (instance == null) {
                    instance = new UploadShareHelper(context);
                }
            }
        }

        return instance;
    }

    public void clearInstance() {
        // This only drops the static reference: the current object keeps working, and the next
        // getInstance call builds a new one with the Context given then.
        instance = null;
    }

    private void sendRequest(int what) {
        // Passing this as the callback lets the manager call doInBackground and then onSuccess or
        // onFailure with the same request id.
        requestManager.request(what, true, UploadShareHelper.this);
    }

    public void upload(String serialNumber, long dateTime, String vin) {
        this.serialNumber = serialNumber;
        // The long is narrowed to int, so only its low 32 bits are kept and larger values wrap.
        this.dateTime = (int) dateTime;
        this.vin = vin;
        // 151: 上传云端报告的请求码
        sendRequest(151);
    }

    @Override
    public Object doInBackground(int id) throws HttpException {
        switch (id) {
            case 151:
                LogUtils.log("ykw", "upload data serial:" + UploadShareHelper.this.serialNumber + ",datetime:" + UploadShareHelper.this.dateTime);
                return cloudClient.uploadReport(vin, serialNumber, dateTime);
        }
        return null;
    }

    @Override
    public void onSuccess(int id, Object obj) {
        switch (id) {
            case 151:
                Bundle data = new Bundle();
                if (obj != null) {
                    BaseDataResponse baseResponse = (BaseDataResponse) obj;
                    LogUtils.log("ykw", "BaseDataResponse:" + baseResponse.toString());
                    // Success needs both code 0 and a non-null data payload; any other response,
                    // or a null obj, falls through to the failure event below.
                    if (baseResponse.getCode() == 0 && null != baseResponse.getData()) {
                        // 成功
                        LogUtils.log("ykw", "baserespens record id:" + baseResponse.getData().getRecordId() + ",url:" + baseResponse.getData().getShareUrl());
                        data.putBoolean("is_result", true);
                        data.putString("record_id", baseResponse.getData().getRecordId());
                        data.putString("share_url", baseResponse.getData().getShareUrl());
                        // 65: 上传结果事件类型
                        postEvent(65, data);
                        return;
                    }
                }

                // 失败
                data = new Bundle();
                data.putBoolean("is_result", false);
                postEvent(65, data);
                break;
        }
    }

    @Override
    public void onFailure(int id, int state, Object obj) {
        switch (id) {
            case 151:
                LogUtils.log("ykw", "请求失败:" + id);

                // 失败
                Bundle data = new Bundle();
                // Failure events carry only is_result false, with no record_id or share_url, so
                // listeners must check is_result before reading the other keys.
                data.putBoolean("is_result", false);
                postEvent(65, data);
                break;
        }
    }

    private void postEvent(int eventType, Bundle data) {
        CommonEvent<Bundle> commonEvent = new CommonEvent<>();
        commonEvent.setEventType(eventType);
        // The event is marked successful for failed uploads as well; the real outcome is the
        // is_result flag in the Bundle.
        commonEvent.setSuccessful(true);
        commonEvent.setData(data);
        EventBus.getDefault().post(commonEvent);
    }
}
