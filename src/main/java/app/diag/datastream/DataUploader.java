/*
 * Uploads one record to the cloud through the download task manager and reports the outcome on the
 * default EventBus. upload stores serial, time and data in fields and submits task id 0X97 with
 * this object as listener. doInBackground, called with that id, passes those fields to
 * CloudApi.uploadRecord. onSuccess or onFailure then posts a CommonEvent of type 65 whose Bundle
 * carries is_result, plus record_id and share_url when the reply is accepted.
 */
package app.diag.datastream;

import android.content.Context;
import android.os.Bundle;

import com.renvenix.diagnose.module.diagnose.model.BaseDataResponse;
import com.renvenix.framework.network.http.HttpException;
import com.evratix.baseproject.eventbus.CommonEvent;
import com.evratix.common.utils.MLog;

import app.diagnose.remote.CloudApi;
import app.download.task.DownloadListener2;
import app.download.task.DownloadTaskManager;

import org.simple.eventbus.EventBus;

/**
 * 黑匣子数据上传
 */
public class DataUploader implements DownloadListener2 {
    /**
     * Set once by the first getInstance call; the context given to later calls is ignored until
     * clearInstance empties it.
     */
    private static DataUploader instance;
    private DownloadTaskManager uploader;
    private CloudApi apiClient;
    private Context context;
    private String serial;
    private int time;
    private String data;

    private DataUploader(Context context) {
        this.context = context;
        uploader = DownloadTaskManager.getInstance(context);
        apiClient = new CloudApi(context);
    }

    public static DataUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (DataUploader.class) {
                if (instance == null) {
                    instance = new DataUploader(context);
                }
            }
        }
        return instance;
    }


    private void sendResultEvent(int eventType, Bundle bundle) {
        CommonEvent commonEvent = new CommonEvent();
        commonEvent.setEventType(eventType);
        // The event is always marked successful; the real outcome travels in the Bundle's
        // is_result flag.
        commonEvent.setSuccessful(true);
        commonEvent.setData(bundle);
        EventBus.getDefault().post(commonEvent);
    }

    private void submitUpload(int type) {
        uploader.downloadWithCheck(type, true, this);
    }

    public void clearInstance() {
        // Only the static reference is cleared; the next getInstance builds a new uploader with a
        // new CloudApi, while existing references keep using this one.
        instance = null;
    }

    @Override
    public Object doInBackground(int id) throws HttpException {
        switch (id) {
            case 0X97:
                MLog.e("BlackBoxUpload", "upload data serial:" + serial + ",datetime:" + time);
                // Reads the fields as they stand when this runs, so it sends whatever the latest
                // upload call stored.
                return apiClient.uploadRecord(data, serial, time);
        }
        return null;
    }

    public void upload(String serial, long time, String data) {

        this.serial = serial;
        // The long is narrowed with an int cast, which keeps its low 32 bits, so only values
        // within the int range reach uploadRecord unchanged.
        this.time = (int) time;
        this.data = data;
        submitUpload(0X97);
    }

    @Override
    public void onFailure(int id, int state, Object result) {
        if (id == 0X97) {

            MLog.e("BlackBoxUpload", "请求失败:" + id);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_result", false);
            sendResultEvent(65, bundle);

        }
    }

    @Override
    public void onSuccess(int id, Object result) {
        if (id == 0X97) {

            if (result != null) {
                BaseDataResponse response = ((BaseDataResponse) result);
                MLog.e("BlackBoxUpload", "BaseDataResponse:" + response.toString());
                // Accepted only when code is 0 and data is present; a null result, another code or
                // missing data all fall through to the is_result false event below.
                if (response.getCode() == 0 && response.getData() != null) {
                    MLog.e("BlackBoxUpload", "baserespens record id:" + response.getData().getBlack_box_record_id()+",url:"+response.getData().getUrl());
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_result", true);
                    bundle.putString("record_id", response.getData().getBlack_box_record_id());
                    bundle.putString("share_url", response.getData().getUrl());

                    sendResultEvent(65, bundle);
                    return;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_result", false);
            sendResultEvent(65, bundle);
        }
    }
}
