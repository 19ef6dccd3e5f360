/*
 * Reports which device serial was connected. updateSerialNo stores the serial, queues request code
 * 90002 through HttpRequestManager and caches the serial locally with the value "2". When the
 * manager runs doInBackground for that code, DiagnoseRequester sends the stored serial. onSuccess
 * only logs a successful response. Other request codes do nothing, and failures are ignored.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;

import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnose.module.diagnose.service.DiagnoseRequester;
import com.renvenix.framework.network.async.HttpRequestManager;
import com.renvenix.framework.network.async.RequestCallback;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.printing.Logger;
import com.renvenix.physics.utils.SerialCacheManager;

/**
 * 上传序列号状态
 */

public class SerialStateUploader implements RequestCallback {
    public static SerialStateUploader instance;
    private Context context;
    public static final int REQUEST_CODE_FIRST = 90001;
    public static final int REQUEST_CODE_UPDATE_SERIAL = 90002;
    public static final int REQUEST_CODE_THIRD = 90003;
    public static final int REQUEST_CODE_FOURTH = 90004;

    private String serialNo;
    private HttpRequestManager requestManager;

    /**
     * The singleton holds the application context, so no Activity passed in is kept.
     */
    public static synchronized SerialStateUploader getInstance(Context context) {
        if (instance == null) {
            instance = new SerialStateUploader(context.getApplicationContext());
        }
        return instance;
    }

    private SerialStateUploader(Context context) {
        this.context = context.getApplicationContext();
        requestManager = HttpRequestManager.getInstance(this.context);
    }

    public void sendRequest(int requestCode) {
        // Always sends with the progress-dialog flag set, through the manager's cached request
        // path.
        sendRequestWithCache(requestCode, true);
    }

    public void sendRequestWithCache(int requestCode, boolean showProcessDlg) {
        requestManager.sendRequestWithCache(requestCode, showProcessDlg, this);
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        switch (requestCode) {

            case REQUEST_CODE_UPDATE_SERIAL:
                DiagnoseRequester diagnoseRequester = new DiagnoseRequester(context);
                // serialNo is read when the background call runs, so a later updateSerialNo before
                // that point changes which serial is sent.
                return diagnoseRequester.updateSerialNo(serialNo);
            default:
                return null;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case REQUEST_CODE_UPDATE_SERIAL:
                if (result != null) {
                    BaseResponse resp = (BaseResponse) result;
                    if (resp != null && resp.isSuccess()) {
                        Logger.i("yhx", "update Serial state success.");
                    }
                }
                break;

        }
    }


    @Override
    public void onFailure(int requestCode, int state, Object result) {
    }

    /**
     * 记录连接了哪个serial
     */
    public void updateSerialNo(String serial) {
        serialNo = serial;
        sendRequest(REQUEST_CODE_UPDATE_SERIAL);
        // The local cache is written right after the request is queued, whatever the upload's
        // outcome.
        SerialCacheManager.getInstance().cacheSerial(serial, "2");
    }
}
