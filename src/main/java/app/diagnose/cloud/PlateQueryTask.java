/*
 * Finds a vehicle's plate number from its VIN, with a network query and a fallback to the local
 * VIN store. queryPlate resets the timeout flag, fails at once on non-domestic builds, and then
 * either starts an 8-second timer with request 10019 or reads the cache when offline. Whichever
 * finishes first answers: the timer sets timedOut and answers from the cache, after which the
 * network callbacks return early. A network reply that comes first removes the pending timer
 * message. A successful reply also writes the plate back to the store, and the listener receives
 * the plate, year and model.
 */
package app.diagnose.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.diagnose.module.cloud.model.PlateResponse;
import com.renvenix.framework.network.http.HttpException;
import com.evratix.common.utils.MLog;

import app.config2.DiagnoseUtils;
import app.config2.NetworkUtils2;
import com.renvenix.diagnose.module.cloud.remote.CloudReportApi;
import com.renvenix.diagnose.Common.FormatUtils;
import app.diagnose.util.ScannerUtils;
import app.license.base.DefaultRequestCallback;
import app.license.base.ResultListener;
import app.vin.store.VinInfoStore;

/**
 * Function:查询车辆车牌
 */
public class PlateQueryTask extends DefaultRequestCallback {

    private final int plateRequestCode = 10019;

    public PlateQueryTask(Context mContext) {
        super(mContext);
        context = mContext;
    }

    //通过VIN查询车牌
    private String vinCode = "";
    /**
     * The last plate found. An empty or null value is normalised to "" before it is delivered.
     */
    private String plateNumber;
    private Context context;

    // 超时
    private final int timeoutWhat = 8448;
    /**
     * 8 * 1000 ms, i.e. the network has 8 seconds before the cached value is used.
     */
    private final int timeoutMillis = 8 * 1000;
    /**
     * Set by the timer so that a late network callback does not call the listener a second time.
     */
    private boolean timedOut = false;

    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that creates this
     * object, so construction must happen on such a thread.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == timeoutWhat) {
                MLog.e("XEE", "车牌查询超时,从缓存获取");
                timedOut = true;
                loadPlateFromCache();
            }
        }
    };

    /**
     * 从本地缓存加载车牌信息
     */
    private void loadPlateFromCache() {
        // Uses listener without a null check, so queryPlate must have set a listener before this
        // runs.
        CloudVINInfo cloudVINInfo = VinInfoStore.getInstance(context).findByVin(vinCode);
        if (cloudVINInfo != null) {
            plateNumber = ScannerUtils.isEmptyOrNull(cloudVINInfo.getPlate()) ? "" : cloudVINInfo.getPlate();
            Bundle bundle = new Bundle();
            bundle.putString("plate", plateNumber);
            listener.onSuccess(bundle);
        } else {
            listener.onFailed(-1);
        }
    }

    @Override
    public Object doInBackground(int id) throws HttpException {
        switch (id) {
            case plateRequestCode:
                // An empty VIN yields null, which onSuccess treats as a failure.
                if (!TextUtils.isEmpty(vinCode)) {
                    return new CloudReportApi(context).queryPlateByVin(vinCode);
                }
                break;
        }
        return null;
    }

    public void startTimeout() {
        Message msg = new Message();
        msg.what = timeoutWhat;
        // Every call queues another message. The removeMessages calls in the callbacks cancel all
        // of them at once.
        timeoutHandler.sendMessageDelayed(msg, timeoutMillis);
    }

    public void queryPlate(String vinCode, ResultListener listener) {
        this.vinCode = vinCode;
        this.listener = listener;
        // 超时重新置为false
        timedOut = false;

        //海外项目不需要上传车牌获取
        if (!FormatUtils.isDomesticVersion()){
            MLog.e("XEE","海外项目不查询车牌");
            listener.onFailed(-1);
            return;
        }

        if (NetworkUtils2.isNetworkConnected(context)) {
            startTimeout();
            request(plateRequestCode, true);
        } else {
            loadPlateFromCache();
        }
    }

    @Override
    public void onFailure(int id, int state, Object errorMsg) {
        switch (id) {
            case plateRequestCode:
                if (timedOut) return;
                // The timer is cancelled before falling back to the cache, so the cache answer is
                // delivered only once.
                timeoutHandler.removeMessages(timeoutWhat);
                loadPlateFromCache();
                break;
        }

    }

    @Override
    public void onSuccess(int id, Object result) {
        switch (id) {
            case plateRequestCode:
                if (timedOut) return;
                timeoutHandler.removeMessages(timeoutWhat);

                PlateResponse plateResponse = (PlateResponse) result;
                if (plateResponse != null && plateResponse.getData() != null) {
                    plateNumber = plateResponse.getData().getPlate_number();
                    MLog.e("XEE", "VIN获取后从网络查询到的车牌:" + plateNumber);
                    plateNumber = ScannerUtils.isEmptyOrNull(plateNumber) ? "" : plateNumber;
                    // The store is updated even with an empty plate, so a missing plate in the
                    // reply replaces any cached plate with "".
                    VinInfoStore.getInstance(context).updatePlate(vinCode, plateNumber);

                    if (listener != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("plate", plateNumber);
                        // Year and model are passed through as received and are not normalised
                        // like the plate.
                        bundle.putString("year", plateResponse.getData().getModel_years());
                        bundle.putString("model", plateResponse.getData().getModels());
                        listener.onSuccess(bundle);
                    }

                } else {
                    if (listener != null) listener.onFailed(-1);
                }
                break;
        }
    }
}
