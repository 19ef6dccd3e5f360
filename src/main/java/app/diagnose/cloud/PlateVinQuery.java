/*
 * Looks up a vehicle's VIN from a licence plate with a background request, then reports the result
 * to the caller's ResultListener. Unless mode is 0, the VIN is first checked through
 * DiagnoseManager before the listener hears of it. queryVinByPlate stores the plate and listener,
 * starts an eight-second timeout message and a blocking loading dialog, then calls request, which
 * leads to doInBackground and later to onSuccess or onFailure. The timedOut flag is shared by the
 * timeout Handler and those callbacks, so only whichever finishes first reaches the listener. Each
 * result path dismisses the dialog and removes the pending timeout message, and a found VIN is
 * saved against its plate in VinInfoStore.
 */
package app.diagnose.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.renvenix.diagnose.module.cloud.model.CloudVINInfo;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431.diag.R;
import com.evratix.common.utils.MLog;

import app.diagnose.util.ScannerUtils;
import com.renvenix.diagnose.module.cloud.remote.CloudReportApi;
import app.license.base.DefaultRequestCallback;
import app.license.base.ResultListener;
import app.vin.store.VinInfoStore;
import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.NetworkUtils2;
import diagnose.ui.callback.StateCallback;
import app.diagnose.manager.DiagnoseManager;
import app.dialog.LoadingDialog2;

/**
 * 车牌查询vin、查询vin对应的车型，数据流是车牌查询Vin---查询车型
 */
public class PlateVinQuery extends DefaultRequestCallback {
    private Context context;
    private String plate;
    /**
     * Holds the VIN from the latest lookup; it starts empty and is overwritten on each successful
     * response.
     */
    private String vin = "";

    /**
     * Set by the timeout handler; once true, a late onSuccess or onFailure for the request is
     * ignored. Reset to false at the start of every queryVinByPlate.
     */
    private boolean timedOut;
    /**
     * Only 0 skips the vehicle check in onSuccess; the default 1 runs the DiagnoseManager check.
     */
    private int mode = 1;//是否需要继续查询车型，0---不继续查询车型

    public PlateVinQuery(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Request code given to request and matched in doInBackground and both callbacks; results for
     * any other code are ignored here.
     */
    private final int requestCodeVin = 10029;
    private LoadingDialog2 progressDialog;
    /**
     * What-code of the timeout message; the callbacks remove messages with this code to cancel a
     * pending timeout.
     */
    private final int timeoutWhat = 8448;
    /**
     * Delay in milliseconds, that is eight seconds.
     */
    private final int timeoutDelay = 8 * 1000;

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds this object, and the timeout runs on that thread.
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == timeoutWhat) {// 识别VIN超时
                MLog.e("XEE", "车牌查询VIN超时");
                timedOut = true;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Fails with -1, the same code every failure path in this class uses.
                listener.onFailed(-1);
            }
        }

    };

    /**
     * Work for request: returns the VIN string from CloudReportApi, or null when the plate is
     * empty or the code differs. The returned object reaches onSuccess as result, where it is cast
     * to String.
     */
    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        if (requestCode == requestCodeVin) {//获取车架号
            if (TextUtils.isEmpty(plate)) {
                return null;
            }
            return new CloudReportApi(context).queryVinByPlate(plate);
        }
        return null;
    }

    /*******************************
     * // 开始超时计时
     *********************************************/
    public void startTimeout() {
        // Posts one delayed message; if no callback removes it within timeoutDelay, the handler
        // marks the query timed out and fails it.
        Message msg = new Message();
        msg.what = timeoutWhat;
        timeoutHandler.sendMessageDelayed(msg, timeoutDelay);
    }

    /**
     * The listener must not be null, since every path calls it. On a non-domestic build it fails
     * at once with -1 and starts no timer or dialog.
     */
    public void queryVinByPlate(String plate, ResultListener listener) {
        this.plate = plate;
        this.listener = listener;
        // Cleared first so a timeout flag left by an earlier query does not suppress this query's
        // results.
        timedOut = false;
        if (!FormatUtils.isDomesticVersion()) {//只有国内项目才做车牌查询
            MLog.e("XEE", "海外项目不查询车牌对应的VIN码");
            listener.onFailed(-1);
            return;
        }
        if (NetworkUtils2.isNetworkConnected(context)) {//有网
            // The timer starts before the request, so a request that never answers still ends in
            // onFailed after eight seconds.
            startTimeout();//开始网络请求，超时未查询到结果则视为失败
            // Dismisses any dialog from a previous call before the reference is replaced, so no
            // older dialog stays on screen.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = new LoadingDialog2(context, false,
                    context.getResources().getString(R.string.common_title_tips), context.getString
                    (R.string.identify_now), false);
            progressDialog.setCanceledOnTouchOutside(false);
            // Not cancellable, so the dialog closes only through a result callback or the timeout.
            progressDialog.setCancelable(false);
            progressDialog.show();
            request(requestCodeVin, true);//走后台接口查询
        } else {
            // No network: fail at once, with no timer or dialog.
            listener.onFailed(-1);
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        if (requestCode == requestCodeVin) {
            // After a timeout the listener has already been told of failure; returning here avoids
            // a second call.
            if (timedOut) {
                return;
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Cancels the pending timeout so it cannot call onFailed a second time.
            timeoutHandler.removeMessages(timeoutWhat);
            listener.onFailed(-1);
        }
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (requestCode == requestCodeVin) {
            if (timedOut) {
                return;
            }
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            timeoutHandler.removeMessages(timeoutWhat);
            // Cast relies on doInBackground returning a String; a null or empty result goes to the
            // failure branch below.
            vin = (String) result;
            MLog.e("XEE", "查询车牌:" + plate + "对应的vin:" + vin);
            if (!ScannerUtils.isEmptyOrNull(vin)) {//拿到VIN
                // Saved before the mode check, so the plate and VIN pair is stored whether or not
                // the vehicle check later passes.
                uploadVinInfo();//保存车牌对应的Vin
                Bundle bundle = new Bundle();
                bundle.putString("plate", plate);
                bundle.putString("vin", vin);
                if (mode == 0) {//车牌查询VIN不需要进行车型查询
                    listener.onSuccess(bundle);

                } else {
                    // In the default mode the outcome comes from this callback: onReady reports
                    // failure, while restoreState adds the plate to the bundle it is given and
                    // reports success.
                    DiagnoseManager.getInstance().checkVinAndShowDialog(context, vin, new StateCallback() {
                        @Override
                        public void onReady() {//车辆信息校验失败
                            listener.onFailed(-1);
                        }

                        @Override
                        public void restoreState(Bundle b) {//车辆信息校验成功
                            b.putString("plate", plate);
                            listener.onSuccess(b);
                        }
                    });
                }
            } else {//没有获取到Vin
                listener.onFailed(-1);
            }
        }
    }


    /**
     * 保存车牌对应的vin码
     */
    private void uploadVinInfo() {
        CloudVINInfo cloudVINInfo = new CloudVINInfo();
        cloudVINInfo.setVin(vin);
        cloudVINInfo.setPlate(plate);
        VinInfoStore.getInstance(context).saveVinInfo(cloudVINInfo);
    }

    public static String getPlate(PlateVinQuery l) {
        return l.plate;
    }

    /**
     * getCallback, getCallbackForFailure and getCallbackForTimeout all return the same listener
     * field.
     */
    public static ResultListener getCallback(PlateVinQuery l) {
        return l.listener;
    }

    public static ResultListener getCallbackForFailure(PlateVinQuery l) {
        return l.listener;
    }

    /**
     * Assigns the flag and returns the value just assigned.
     */
    public static boolean setTimedOut(PlateVinQuery l, boolean timedOut) {
        return l.timedOut = timedOut;
    }

    public static LoadingDialog2 getProgressDialog(PlateVinQuery l) {
        return l.progressDialog;
    }

    public static ResultListener getCallbackForTimeout(PlateVinQuery l) {
        return l.listener;
    }
}
