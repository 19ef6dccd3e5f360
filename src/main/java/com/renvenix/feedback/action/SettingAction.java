package com.renvenix.feedback.action;

import android.content.Context;

import com.evratix.thinksnsplus.base.AppApplication;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Sends a diagnosis-log feedback to the app's server (EvtaVoOrderApi.submitFeedback) and reports the
 * server's answer code (or -1 when the call fails) to the callback, on a worker thread.
 */
public class SettingAction {

    public interface Callback<T> {
        void onResult(int appCode, T errMsg);
    }

    /** The callback the send screen names. */
    public interface ResultCallback<T> extends Callback<T> {
    }

    public SettingAction(Context context) {
    }

    public void uploadDiagnoseLog(DiagnoseLogFileInfo logFileInfo, String remark, String logType, String lang,
                                  String subLogType, final Callback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("serialNo", logFileInfo.getDeviceSN());
        params.put("softPackageId", logFileInfo.getVehicleSoftname());
        params.put("model", str(logFileInfo.getModel()));
        params.put("year", str(logFileInfo.getYear()));
        params.put("vin", str(logFileInfo.getVin()));
        params.put("createDate", String.valueOf(logFileInfo.getCreateDate()));
        params.put("fileName", logFileInfo.getZipFilePath() == null ? "" : new File(logFileInfo.getZipFilePath()).getName());
        params.put("remark", str(remark));
        params.put("logType", str(logType));
        params.put("lang", str(lang));
        params.put("subLogType", str(subLogType));
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getEvtaVoOrderApi()
                .submitFeedback(params)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> callback.onResult(response.getCode(), response.getMessage()),
                        throwable -> callback.onResult(-1, throwable.getMessage()));
    }

    public void uploadDiagnosticLog(DiagnoseLogFileInfo logFileInfo, String remark, String logType, String lang,
                                    String subLogType, ResultCallback<String> callback) {
        uploadDiagnoseLog(logFileInfo, remark, logType, lang, subLogType, callback);
    }

    private static String str(String value) {
        return value == null ? "" : value;
    }
}
