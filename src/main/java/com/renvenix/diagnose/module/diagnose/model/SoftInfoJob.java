/*
 * Builds and uploads, as a background job, the basic record of one diagnosis session. The record
 * holds the vehicle VIN, the serial number saved in preferences, the software entry's id, version,
 * language and names, the downloaded and app versions, and the device model. The constructor
 * stores the start time and entry bean, and onRun gathers the rest from shared singletons when it
 * runs. It serializes the record with Gson and sends it as upload type 1. A failed run is not
 * retried.
 */
package com.renvenix.diagnose.module.diagnose.model;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.renvenix.diagnose.module.base.BaseResponse;
import com.renvenix.diagnosemodule.bean.VinListData.BasicSoftEnterBean;
import com.renvenix.diagnosemodule.bean.VinListData.PostSoftVinInfo;
import com.renvenix.diagnosemodule.utils.DiagnoseInfo;
import com.renvenix.socket.utils.DiagCarInfo;
import com.google.gson.Gson;

import com.renvenix.framework.cache.PreferenceHelper;
import app.config2.PathUtils;
import app.diag.datastream.AppInitializer;
import app.diagnose.manager.DiagnoseManager;
import app.diagnose.registration.ConfigUploadService;
import app.core.download.manager.DownloadManager2;
import app.core.download.model.SoftDownloadInfo;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

public class SoftInfoJob extends Job {
    public String sn;
    public String startTime;
    public BasicSoftEnterBean basicSoftEnterBean;


    public SoftInfoJob(String sn, String startTime, BasicSoftEnterBean basicSoftEnterBean) {
        // Priority 100, persisted so a queued upload survives an app restart, and held back until
        // a network connection is available.
        super(new Params(100).persist().requireNetwork());
        this.sn = sn;
        this.startTime = startTime;
        this.basicSoftEnterBean = basicSoftEnterBean;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        ConfigUploadService service = new ConfigUploadService(AppInitializer.getAppContext());
        DiagCarInfo carInfo = DiagnoseManager.getInstance().getDiagCarInfo();
        // The VIN prefers the connected car's value and falls back to DiagnoseInfo when car info
        // is missing or its VIN is null or empty; a car with VIN "" yields DiagnoseInfo's VIN.
        String vin = "";
        if (carInfo != null) {
            vin = TextUtils.isEmpty(carInfo.getVin()) ? DiagnoseInfo.getInstance().getVin() : carInfo.getVin();
        } else {
            vin = DiagnoseInfo.getInstance().getVin();
        }

        SoftDownloadInfo info = null;
        // Looks up download info for the serial number stored under "serialNo" and the root path;
        // when this returns null, download_version is left unset.
        info = DownloadManager2.getInstance().getDownloadInfo(PreferenceHelper.getInstance(AppInitializer.getAppContext()).getString("serialNo"), PathUtils.getRootPath());
        //获取devicename
        String deviceName = PreferenceHelper.getInstance(AppInitializer.getAppContext()).getString("apk_soft_name");
        String serialNo = PreferenceHelper.getInstance(AppInitializer.getAppContext()).getString("serialNo");
        PostSoftVinInfo softInfo = new PostSoftVinInfo();
        softInfo.setVin(vin);
        softInfo.setSerial_number(serialNo);
        // basicSoftEnterBean must be non-null here, or onRun throws and the job is cancelled.
        softInfo.setSoft_id(basicSoftEnterBean.getSoftId());
        softInfo.setVersion(basicSoftEnterBean.getVersionNo());
        if (info != null) {
            softInfo.setDownload_version(info.getVersion());
        }
        if (carInfo != null) {
            softInfo.setApk_version(carInfo.getApkVersion());
        }
        // Model and OS release joined by a dash; model X on release 11 gives "X-11".
        softInfo.setAndroid_version(Build.MODEL + "-" + Build.VERSION.RELEASE);
        softInfo.setDevice_name(deviceName);
        softInfo.setGgp_name1(basicSoftEnterBean.getGGPName1());
        softInfo.setGgp_name2(basicSoftEnterBean.getGGPName2());
        softInfo.setLanguage(basicSoftEnterBean.getLanguage());
        softInfo.setSoft_info(basicSoftEnterBean.getReserve());
        Gson gson = new Gson();
        String data = gson.toJson(softInfo);
        // The upload is keyed by the serial number read from preferences, not by the sn field.
        BaseResponse baseResponse = service.upload(serialNo, startTime, 1, data);
        Log.v("xlc", "VIN基本信息---" + baseResponse.getCode() + data);
    }

    @Override
    public void onCancel(int cancelReason, @NonNull Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@Nullable Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }
}
