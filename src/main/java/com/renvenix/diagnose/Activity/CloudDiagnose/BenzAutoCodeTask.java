/*
 * Asks the cloud vehicle service for an entrance id keyed by VIN and VIN qualifier, stores it in
 * the shared DiagnoseConstants.RECORD_AutoEntranceID, and reports to an optional ResultListener.
 * start clears the shared value and issues the single request code, which links doInBackground,
 * onSuccess and onFailure; every failure path ends in onError. On success the listener gets back
 * the auto code passed to start, not the fetched id.
 */
package com.renvenix.diagnose.Activity.CloudDiagnose;

import android.content.Context;
import android.os.Bundle;

import com.renvenix.diagnose.module.base.NetworkCallback;
import com.renvenix.diagnose.module.base.ResultListener;
import com.renvenix.diagnose.module.cloud.model.AutoCode;
import com.renvenix.diagnose.module.cloud.remote.VehicleCloudService;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.physics.utils.LogUtils;

public class BenzAutoCodeTask extends NetworkCallback {
    private static final int REQUEST_AUTO_CODE = 100;
    private VehicleCloudService cloudApi;
    private String vin;
    private String vinQualifier;
    private String autoCode;

    public BenzAutoCodeTask(Context context) {
        super(context);
    }

    /**
     * Clears the shared entrance id before requesting, so a failed or pending lookup does not
     * leave the previous vehicle's id in place. The listener may be null; the id is then only
     * stored.
     */
    public void start(String vin, String vinQualifier, ResultListener listener, String autoCode) {
        this.vin = vin;
        this.vinQualifier = vinQualifier;
        this.listener = listener;
        this.autoCode = autoCode;
        DiagnoseConstants.RECORD_AutoEntranceID = "";
        request(REQUEST_AUTO_CODE, true);
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        switch (requestCode) {
            case REQUEST_AUTO_CODE:
                if (null == cloudApi) {
                    cloudApi = new VehicleCloudService(context);
                }
                return cloudApi.getAutoEntranceIdByVin(vin, vinQualifier);
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onError(int error, String msg) {
        if (listener != null) {
            switch (error) {
                case -400:
                case -200:
                case -999:
                    listener.onErrorCode(1);
                    break;
                default:
                    listener.onErrorCode(error);
                    break;
            }
        }

    }

    @Override
    public void onSuccess(int requestCode, Object t) {
        switch (requestCode) {
            case REQUEST_AUTO_CODE:
                if (null == t) {
                    onError(408, null);
                    return;
                }
                AutoCode autoCode = (AutoCode) t;
                if (isOk(autoCode.getCode())) {
                    DiagnoseConstants.RECORD_AutoEntranceID = autoCode.getEntranceId() == null ? "" : autoCode.getEntranceId();
                    LogUtils.log("haizhi", "---DiagnoseConstants.RECORD_AutoEntranceID ="+DiagnoseConstants.RECORD_AutoEntranceID);
                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("autoCode", this.autoCode);
                        listener.onDataReceived(bundle);
                    }
                } else {
                    onError(autoCode.getCode(), autoCode.getError());
                }
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int error, Object msg) {
        switch (requestCode) {
            case REQUEST_AUTO_CODE:
                onError(error, null);
                break;
        }
    }
}
