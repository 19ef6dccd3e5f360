/*
 * Looks up the VIN for a plate number from the cloud while a non-cancelable loading dialog is
 * shown, and gives up after 8 seconds. On a non-blank VIN it saves a VIN and plate record through
 * the DAO, then either hands plate and VIN straight to the listener or passes the VIN to
 * DiagnoseSession.identifyVehicle and forwards the restored Bundle with the plate added, depending
 * on diagnoseMode. A timeout, a failure, being offline, a non-domestic build or a blank VIN each
 * report error -1, with no cache fallback. Answers that arrive after the timeout are dropped, and
 * the dialog is dismissed on every path that had shown it.
 */
package com.renvenix.diagnose.Activity.CloudDiagnose;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;
import com.renvenix.diagnose.Activity.diagnose.listener.InitListener;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.module.base.NetworkCallback;
import com.renvenix.diagnose.module.base.ResultListener;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.cloud.remote.CloudReportApi;
import com.renvenix.diagnose.module.dao.VinInfoDao;
import com.renvenix.diagnose.widget.dialog.LoadingDialog2;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.physics.utils.LogUtils;
import com.renvenix.x431.diag.R;

/**
 * 根据车牌查询VIN
 */
public class PlateVinQuery extends NetworkCallback {
    private Context context;

    /**
     * Tags this query's request, and the callbacks ignore any other code.
     */
    private final int requestCode = 10029;

    private String vin = "";

    private String plate;

    private final int timeoutWhat = 0x2100;

    private final int timeoutMillis = 8000;

    /**
     * This private field is never reassigned, so onSuccess always goes through identifyVehicle
     * rather than delivering the plate and VIN directly.
     */
    private int diagnoseMode = 1;

    private Handler timeoutHandler;

    /**
     * Once the timer has fired, late results are dropped so the listener hears only the -1 from
     * the timeout.
     */
    private boolean timedOut = false;

    private LoadingDialog2 loadingDialog;

    public PlateVinQuery(Context context) {
        super(context);
        this.context = context;
        // On timeout the dialog is closed and -1 reported, with no local lookup as in
        // CloudPlateQuery.
        timeoutHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case timeoutWhat:
                        LogUtils.log("XEE", "车牌查询VIN超时");
                        timedOut = true;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        listener.onErrorCode(-1);
                        break;
                }
            }
        };
    }

    public void queryVin(String plate, ResultListener listener) {
        this.plate = plate;
        this.listener = listener;
        timedOut = false;
        if (FormatUtils.isDomesticVersion()) {
            if (CommonUtils2.isNetworkAvailable(context)) {
                startTimeout();
                // Closes the previous query's dialog before replacing it, so the old one cannot be
                // left on screen with no reference.
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                loadingDialog = new LoadingDialog2(context, false,
                        context.getResources().getString(R.string.common_title_tips), context.getString(R.string.identify_now),
                        false);
                // The user cannot dismiss the dialog, so it closes only on timeout, success or
                // failure.
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                request(requestCode, true);
            } else {
                // Offline reports -1 at once, without a dialog or timer.
                listener.onErrorCode(-1);
            }
        } else {
            LogUtils.log("XEE", "海外项目不查询车牌对应的VIN码");
            listener.onErrorCode(-1);
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        if (requestCode != this.requestCode) {
            return null;
        }

        // An empty plate makes the result null, which onSuccess reports as -1.
        if (!TextUtils.isEmpty(plate)) {
            CloudReportApi cloudReportApi = new CloudReportApi(context);
            return cloudReportApi.queryVinByPlate(plate);
        }

        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode != this.requestCode) {
            return;
        }
        if (timedOut) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        timeoutHandler.removeMessages(timeoutWhat);
        // The result is read as the VIN string, and a blank value is reported as -1.
        vin = (String) result;
        LogUtils.log("XEE", "查询车牌:" + plate + "对应的vin:" + vin);
        if (!LaunchUtils.isBlankOrNull(vin)) {
            // The record is saved before identification, so it is stored even if identifyVehicle
            // later reports onInit.
            saveVinInfo();
            Bundle bundle = new Bundle();
            bundle.putString("plate", plate);
            bundle.putString("vin", vin);
            if (diagnoseMode == 0) {
                listener.onDataReceived(bundle);
            } else {
                // onRestore forwards the session's Bundle with the queried plate added, while
                // onInit is reported as -1.
                DiagnoseSession.getInstance().identifyVehicle(context, vin, new InitListener() {
                    @Override
                    public void onRestore(Bundle data) {
                        data.putString("plate", plate);
                        listener.onDataReceived(data);
                    }

                    @Override
                    public void onInit() {
                        listener.onErrorCode(-1);
                    }
                });
            }
        } else {
            listener.onErrorCode(-1);
        }
    }

    @Override
    public void onFailure(int requestCode, int httpErrorCode, Object data) {
        if (requestCode != this.requestCode) {
            return;
        }
        if (timedOut) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        timeoutHandler.removeMessages(timeoutWhat);
        listener.onErrorCode(-1);
    }

    public void startTimeout() {
        Message message = new Message();
        message.what = timeoutWhat;
        timeoutHandler.sendMessageDelayed(message, timeoutMillis);
    }

    /**
     * Writes a new record pairing the VIN with the plate to the same DAO that CloudPlateQuery
     * reads by VIN.
     */
    private void saveVinInfo() {
        CloudVINInfo vinInfo = new CloudVINInfo();
        vinInfo.setVin(vin);
        vinInfo.setPlate(plate);
        VinInfoDao.getInstance(context).saveVinInfo(vinInfo);
    }
}
