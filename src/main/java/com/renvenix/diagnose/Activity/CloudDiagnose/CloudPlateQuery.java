/*
 * Looks up a vehicle's plate number for a VIN from the cloud, and falls back to the locally stored
 * VIN record when the device is offline, when the request fails, or when an 8-second timer fires
 * first. queryPlate resets the timeout state, arms a delayed Handler message and starts the
 * request; onSuccess and onFailure cancel that timer and drop any answer that arrives after the
 * timeout. A plate from the network is written back to the DAO so later fallbacks can find it.
 * Builds that are not domestic report error -1 at once.
 */
package com.renvenix.diagnose.Activity.CloudDiagnose;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.renvenix.common.tools.LaunchUtils;
import com.renvenix.diagnose.Common.CommonUtils2;
import com.renvenix.diagnose.Common.FormatUtils;
import com.renvenix.diagnose.module.base.NetworkCallback;
import com.renvenix.diagnose.module.base.ResultListener;
import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.cloud.model.PlateResponse;
import com.renvenix.diagnose.module.cloud.remote.CloudReportApi;
import com.renvenix.diagnose.module.dao.VinInfoDao;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.physics.utils.LogUtils;

/**
 * 云端 根据VIN查询车牌
 */
public class CloudPlateQuery extends NetworkCallback {
    private Context context;

    /**
     * Tags this query's request, and doInBackground, onSuccess and onFailure ignore any other
     * code.
     */
    private final int requestCode = 10019;

    /**
     * Starts empty, so doInBackground returns null until queryPlate sets a VIN.
     */
    private String vin = "";

    private String plate;

    private final int timeoutWhat = 0x2100;

    /**
     * 8000 ms, so the cached plate is delivered 8 seconds after the request starts if no answer
     * has come back.
     */
    private final int timeoutMillis = 8000;

    private Handler timeoutHandler;

    /**
     * Set when the timer fires, so a late onSuccess or onFailure is dropped and the listener gets
     * one answer per query.
     */
    private boolean timedOut = false;

    public CloudPlateQuery(Context context) {
        super(context);
        this.context = context;
        // A Handler built with no Looper binds to the constructing thread's Looper, so the
        // constructor must run on a thread that has one, and the timeout callback runs there.
        timeoutHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case timeoutWhat:
                        LogUtils.log("XEE", "车牌查询超时,从缓存获取");
                        timedOut = true;
                        loadPlateFromCache();
                        break;
                }
            }
        };
    }

    public void queryPlate(String vin, ResultListener listener) {
        this.vin = vin;
        this.listener = listener;
        timedOut = false;
        // Removes a pending timer from an earlier query so it cannot flag this new one as timed
        // out.
        timeoutHandler.removeMessages(timeoutWhat);
        if (FormatUtils.isDomesticVersion()) {
            if (CommonUtils2.isNetworkAvailable(context)) {
                // The timer is armed before the request, so even a request that never returns
                // produces a cached answer.
                startTimeout();
                request(requestCode, true);
            } else {
                loadPlateFromCache();
            }
        } else {
            LogUtils.log("XEE", "海外项目不查询车牌");
            // Unlike onSuccess, this path has no null check, so the listener must not be null.
            listener.onErrorCode(-1);
        }
    }

    private void loadPlateFromCache() {
        CloudVINInfo vinInfo = VinInfoDao.getInstance(context).findByVin(vin);
        if (vinInfo != null) {
            // A stored record with a blank plate still counts as a success and delivers "", while
            // a VIN with no record delivers -1.
            plate = LaunchUtils.isBlankOrNull(vinInfo.getPlate()) ? "" : vinInfo.getPlate();
            Bundle bundle = new Bundle();
            bundle.putString("plate", plate);
            listener.onDataReceived(bundle);
        } else {
            listener.onErrorCode(-1);
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        if (requestCode != this.requestCode) {
            return null;
        }

        if (!TextUtils.isEmpty(vin)) {
            CloudReportApi cloudReportApi = new CloudReportApi(context);
            return cloudReportApi.queryPlateByVin(vin);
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
        timeoutHandler.removeMessages(timeoutWhat);
        // If a null result arrives here, for example after an empty VIN, it takes the error
        // branch.
        PlateResponse response = (PlateResponse) result;
        if (response != null && response.getData() != null) {
            plate = response.getData().getPlate_number();
            LogUtils.log("XEE", "VIN获取后从网络查询到的车牌:" + plate);
            plate = LaunchUtils.isBlankOrNull(plate) ? "" : plate;
            // Stores the normalised plate, so a plate the network reports as blank overwrites the
            // cache with "".
            VinInfoDao.getInstance(context).updatePlate(vin, plate);
            if (listener != null) {
                Bundle bundle = new Bundle();
                bundle.putString("plate", plate);
                // Year and model are only in the network answer, and the cached answer carries the
                // plate alone.
                bundle.putString("year", response.getData().getModel_years());
                bundle.putString("model", response.getData().getModels());
                listener.onDataReceived(bundle);
            }
        } else {
            if (listener != null) {
                listener.onErrorCode(-1);
            }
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
        timeoutHandler.removeMessages(timeoutWhat);
        // A failed request is treated like being offline.
        loadPlateFromCache();
    }

    public void startTimeout() {
        Message message = new Message();
        message.what = timeoutWhat;
        timeoutHandler.sendMessageDelayed(message, timeoutMillis);
    }
}
