/*
 * Sends the closing packet of a session upload as type 8 with an empty payload, keyed by serial
 * number and start time, and keeps the server response in a public field.
 */
package com.renvenix.diagnose.module.diagnose.model;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.renvenix.diagnose.module.base.BaseResponse;

import app.diag.datastream.AppInitializer;
import app.diagnose.registration.ConfigUploadService;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

public class VinListEnd extends Job {
    /**
     * Null until onRun has completed its upload call.
     */
    public BaseResponse response;
    private String sn;
    private String startTime;
    public String vin;
    public String softPackId;



    public VinListEnd(String sn, String startTime, String softPackId, String vin) {
        // Priority 1 is below the 100 of the other upload jobs, so when several jobs are ready the
        // queue runs those first.
        super(new Params(1).persist().requireNetwork());
        this.sn = sn;
        this.startTime = startTime;
        this.vin = vin;
        this.softPackId = softPackId;
    }

    @Override
    public void onAdded() {
        Log.v("xlc", "开始上传vinlist结束包");
    }

    @Override
    public void onRun() throws Throwable {
        ConfigUploadService service = new ConfigUploadService(AppInitializer.getAppContext());
        response = service.upload(sn, startTime, 8, "");

        Log.v("xlc", "完成结束---" + response.getCode());
    }


    @Override
    public void onCancel(int cancelReason, @NonNull Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@Nullable Throwable throwable, int runCount, int maxRunCount) {
        // A failed end packet is not sent again.
        return RetryConstraint.CANCEL;
    }
}
