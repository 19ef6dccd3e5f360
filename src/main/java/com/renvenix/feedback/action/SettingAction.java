package com.renvenix.feedback.action;

import android.content.Context;

import com.evratix.thinksnsplus.base.AppApplication;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.order.api.EvtaVoOrderApi;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends a diagnosis-log feedback to the app's server: the log package (the zip of the log and the
 * chosen photos) through the upload service (EvtaVoOrderApi.uploadFile, type 2 as the log upload),
 * then the feedback with the package's address (EvtaVoOrderApi.submitFeedback); reports the
 * server's answer code (or -1 when a call fails) to the callback, on a worker thread.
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
        params.put("logName", logFileInfo.getZipFilePath() == null ? "" : new File(logFileInfo.getZipFilePath()).getName());
        params.put("content", str(remark));
        params.put("type", str(logType));
        params.put("lang", str(lang));
        params.put("subLogType", str(subLogType));
        EvtaVoOrderApi api = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getEvtaVoOrderApi();
        File zip = logFileInfo.getZipFilePath() == null ? null : new File(logFileInfo.getZipFilePath());
        Observable<String> logUrl = zip == null || !zip.exists() ? Observable.just("")
                : api.uploadFile(MultipartBody.Part.createFormData("file", zip.getName(),
                        RequestBody.create(MediaType.parse("application/zip"), zip)), 2)
                .map(result -> {
                    if (result.getCode() != 0 || result.getData() == null) throw new IllegalStateException(result.getMsg());
                    return result.getData().getUrl();
                });
        logUrl.flatMap(url -> {
                    params.put("logUrl", url);
                    return api.submitFeedback(params);
                })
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
