package com.renvenix.feedback.action;

import android.content.Context;

import com.evratix.thinksnsplus.base.AppApplication;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.HashMap;
import java.util.Map;

import app.config2.PathUtils;
import app.order.api.EvtaVoOrderApi;
import com.renvenix.diagnosemodule.diagnoselog.DiagnoseLogOfflineFeedbackManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Sends a diagnosis-log feedback to the app's server: the log package (the zip of the log and the
 * chosen photos) through the upload service (EvtaVoOrderApi.uploadFile, type 2 as the log upload),
 * then the feedback with the package's address (EvtaVoOrderApi.submitFeedback); reports the
 * server's answer code (or -1 when a call fails) to the callback, on a worker thread. A package that
 * could not be sent is kept in the offline feedback folder (serial_softname_date.zip), which the
 * feedback's offline page lists and sends from.
 */
public class SettingAction {

    public interface Callback<T> {
        void onResult(int appCode, T errMsg);
    }

    /** The callback the send screen names. */
    public interface ResultCallback<T> extends Callback<T> {
    }

    private final Context context;

    public SettingAction(Context context) {
        this.context = context;
    }

    public void uploadDiagnoseLog(DiagnoseLogFileInfo logFileInfo, String remark, String logType, String lang,
                                  String subLogType, final Callback<String> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("serialNo", logFileInfo.getDeviceSN());
        params.put("softPackageId", logFileInfo.getVehicleSoftname());
        params.put("model", nullToEmpty(logFileInfo.getModel()));
        params.put("year", nullToEmpty(logFileInfo.getYear()));
        params.put("vin", nullToEmpty(logFileInfo.getVin()));
        params.put("createDate", String.valueOf(logFileInfo.getCreateDate()));
        params.put("logName", logFileInfo.getZipFilePath() == null ? "" : new File(logFileInfo.getZipFilePath()).getName());
        params.put("content", nullToEmpty(remark));
        params.put("type", nullToEmpty(logType));
        params.put("lang", nullToEmpty(lang));
        params.put("subLogType", nullToEmpty(subLogType));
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
                        throwable -> {
                            keepOffline(logFileInfo, zip);
                            callback.onResult(-1, throwable.getMessage());
                        });
    }

    private void keepOffline(DiagnoseLogFileInfo logFileInfo, File zip) {
        if (zip == null || !zip.exists()) return;
        String name = logFileInfo.getDeviceSN() + "_" + logFileInfo.getVehicleSoftname() + "_"
                + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date(logFileInfo.getCreateDate())) + ".zip";
        File kept = new File(new DiagnoseLogOfflineFeedbackManager(context, PathUtils.getOfflineFeedbackPath())
                .getOfflineFeedbackZipFullFilename(name));
        if (kept.equals(zip)) return; // an offline package that failed again stays where it is
        try {
            kept.getParentFile().mkdirs();
            Files.copy(zip.toPath(), kept.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void uploadDiagnosticLog(DiagnoseLogFileInfo logFileInfo, String remark, String logType, String lang,
                                    String subLogType, ResultCallback<String> callback) {
        uploadDiagnoseLog(logFileInfo, remark, logType, lang, subLogType, callback);
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
