/*
 * Decides whether to offer free diagnostic software for a car icon and, if the user accepts,
 * obtains it and updates the local records. It is looked up through ARouter by its route path.
 * init must run first, because it injects the RemoteRepository through a Dagger component and
 * every request goes through that field. shouldAutoSoft saves the caller's context and
 * ResultListener in fields, asks the server how many softs may be selected, and shows a dialog
 * when that count is non-zero. The dialog's accept button runs obtainSoft, which chains a
 * latest-version lookup to a device binding request and reports the outcome to the saved listener.
 * Requests run on the IO scheduler and deliver their results on the Android main thread.
 */
package com.renvenix.utils;

import android.content.Context;
import android.util.Pair;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.diag.soft.SoftDataManager;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.api2.RemoteRepository;
import com.renvenix.diagnose.Activity.diagnose.fragment.IsNeedAutoSoft;
import com.renvenix.diagnose.Activity.diagnose.fragment.ResultListener;
import com.renvenix.diagnose.Common.FormatUtils;
import app.config2.StringUtils2;
import com.renvenix.diagnose.activity.serialnumber.DaggerSnRegisterComponent;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.dao.DaoManager;
import com.renvenix.diagnose.module.diagnose.model.ConfAllowSoftResult;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;
import com.renvenix.diagnose.utils.AppSettings;
import com.renvenix.diagnose.widget.dialog.LoadingDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.framework.cache.PreferenceHelper;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.fenrerix.video.R;

import java.text.DecimalFormat;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

@Route(path = "/soft/autosoft")
public class AutoSoftPresenter implements IsNeedAutoSoft {

    /**
     * This is null until init injects it, so calling shouldAutoSoft or any request method before
     * init throws a NullPointerException.
     */
    @Inject
    RemoteRepository repository;
    /**
     * context and fragment are overwritten on each shouldAutoSoft call and read later by the
     * dialog and request callbacks. A callback still pending from an earlier call therefore shows
     * dialogs on, and reports to, the newest context and listener.
     */
    Context context;
    ResultListener fragment;

    @Override
    public void shouldAutoSoft(Context paramContext, CarIcon carIcon, ResultListener fragment) {
        this.context = paramContext;
        this.fragment = fragment;
        String domain = FormatUtils.getDomain(this.context);
        // The query runs on the IO scheduler and its result comes back on the main thread, because
        // onSuccess and onCompleted both touch dialogs.
        repository.getConfAllowSofts(carIcon.getSerialNo(), domain)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<ConfAllowSoftResult>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs when subscribe is called, before the request is sent, so
                        // the loading dialog appears on the caller's thread.
                        LoadingDialog.showLoadingById(context, R.string.loading);
                    }

                    @Override
                    protected void onSuccess(ConfAllowSoftResult result) {
                        if (result != null && result.isSuccess()) {
                            // Only a successful result is inspected, and any non-zero size opens
                            // the dialog. For example, a size of 3 is formatted into
                            // free_soft_tips as "3", while 0 shows nothing beyond the loading
                            // dialog.
                            int paramInt = result.getAllowSelectSoftSize();
                            if (paramInt != 0) {
                                showFreeSoftDialog(context, context.getString(R.string.free_soft_tips, "" + paramInt), carIcon);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The loading dialog is dismissed in onCompleted, which ResponseSubscriber
                        // also calls when the request ends with an error.
                        LoadingDialog.dismissLoading(context);
                    }
                });
    }

    @Override
    public void init(Context paramContext) {
        // Builds the DaggerSnRegisterComponent from the application component and injects this
        // presenter, which fills repository; this must happen before shouldAutoSoft.
        DaggerSnRegisterComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent()).build().injectAutoSoft(this);
    }

    /**
     * Fetches the allowed-soft result and the soft price for the serial number in parallel on the
     * IO scheduler.
     */
    private void checkSoftPrice(String serialNo) {
        String domain = FormatUtils.getDomain(context);
        Observable<ConfAllowSoftResult> allowSoftOb =
                repository.getConfAllowSofts(serialNo, domain)
                        .subscribeOn(Schedulers.io());

        Observable<BaseResult<Object>> obSnSoftPrice = repository.getDataApi().getSnSoftPrice(serialNo)
                .subscribeOn(Schedulers.io());

        // zip waits until both requests have emitted and combines their first items into one Pair.
        // If either request fails, the zipped stream fails and no Pair is delivered.
        Observable.zip(allowSoftOb, obSnSoftPrice, new Func2<ConfAllowSoftResult, BaseResult<Object>, Pair>() {
            @Override
            public Pair call(ConfAllowSoftResult confAllowSoftResult, BaseResult<Object> objectBaseResult) {
                return Pair.create(confAllowSoftResult, objectBaseResult);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<Pair>() {
                    @Override
                    protected void onSuccess(Pair pair) {
                        if(pair != null) {
                            // Pair is used as a raw type, so both halves are cast back to the
                            // types the zip function put in.
                            ConfAllowSoftResult allowSoftResult = (ConfAllowSoftResult) pair.first;
                            BaseResult<Object> snSoftPrice = (BaseResult<Object>) pair.second;
                            if (allowSoftResult != null && allowSoftResult.isSuccess()) {
                                allowSoftResult.getAllowSelectSoftSize();
                            }
                            if (snSoftPrice != null && snSoftPrice.getCode() == 0) {
                                // The cast requires getData() to hold a Double; any other type
                                // throws ClassCastException here.
                                Double softPrice = (Double) snSoftPrice.getData();
                                if (softPrice != null && softPrice > 0) {
                                    DecimalFormat df = new DecimalFormat("##0");
                                }
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    //obtain soft
    private void obtainSoft(CarIcon carIcon) {
        // Both observables are built before the chain, but bindObservable is only subscribed to
        // when the latest-version lookup reports code 0.
        Observable<LatestDiagSoftsResponse> latestObservable = repository.getDiagSoftsUpdate(carIcon.getSerialNo(), carIcon.getSoftId(), DeviceUtils.getAppBit());
        final Observable<CommonResponse> bindObservable =
                repository.bindDevice(carIcon.getSerialNo(), carIcon.getSoftId());

        latestObservable.flatMap(new Func1<LatestDiagSoftsResponse, Observable<CommonResponse>>() {
            @Override
            public Observable<CommonResponse> call(LatestDiagSoftsResponse latestDiagSoftsResponse) {
                // Code 0 is the only success case for the lookup; a null response or any other
                // code takes the fallback below.
                if (latestDiagSoftsResponse != null && latestDiagSoftsResponse.getCode() == 0) {
                    //update latest version detail id
                    if (latestDiagSoftsResponse != null && (latestDiagSoftsResponse.getX431PadSoftList() != null && !latestDiagSoftsResponse.getX431PadSoftList().isEmpty())) {
                        // Only the first soft in the list is used. Its version detail id is copied
                        // only when the icon has none yet, so an id already on the icon is kept,
                        // and the change is saved through CarIconManager.
                        X431PadDtoSoft softInfo = latestDiagSoftsResponse.getX431PadSoftList().get(0);
                        if (softInfo != null && carIcon != null
                                && StringUtils2.isEmpty(carIcon.getVersionDetailId())) {
                            carIcon.setVersionDetailId(softInfo.getVersionDetailId());
                            CarIconManager.getInstance(AppApplication.getContext()).updateCarIcon(carIcon);
                        }
                    }
                    return bindObservable;
                }
                // Instead of an error, a failed lookup emits one CommonResponse with code -2 and
                // then completes. This lets onSuccess tell it apart from a failed binding and
                // report the ERROR_NOTTHIS_LAN_SOFT message.
                return Observable.create(new Observable.OnSubscribe<CommonResponse>() {
                    @Override
                    public void call(Subscriber<? super CommonResponse> subscriber) {
                        CommonResponse commonResponse = new CommonResponse();
                        commonResponse.setCode(-2);
                        subscriber.onNext(commonResponse);
                        subscriber.onCompleted();
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CommonResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        LoadingDialog.showLoadingById(context, R.string.loading);
                    }

                    @Override
                    protected void onSuccess(CommonResponse commonResponse) {
                        if (commonResponse != null && commonResponse.isSuccess()) {
                            // The icon is read again from CarIconManager by serial number and soft
                            // package id rather than reusing the passed object. If found, it is
                            // marked purchased, stamped with the current date, given the end time
                            // from TimeUtils.getTimeAddOneYear, and saved.
                            CarIcon newIcon = CarIconManager.getInstance(AppSettings.getContext()).getCarIcon(
                                    carIcon.getSerialNo(),
                                    carIcon.getSoftPackageId());
                            if (newIcon != null) {
                                newIcon.setIsPurchased("1");
                                newIcon.setServerTime(com.evratix.common.utils.TimeUtils.getCurTimeYMD());
                                newIcon.setFreeUseEndTime(com.evratix.common.utils.TimeUtils.getTimeAddOneYear());
                                CarIconManager.getInstance(AppSettings.getContext()).updateCarIcon(newIcon);
                            }
                            // The IconNeedRefresh flag, the reload through SoftDataManager for
                            // this serial number, and a soft DAO delete keyed by serial number and
                            // package id all run before the listener hears of the success.
                            PreferenceHelper.getInstance(AppSettings.getContext()).putBoolean("IconNeedRefresh", true);

                            SoftDataManager.getInstance().loadAndPostCars(carIcon.getSerialNo());

                            DaoManager.getInstance(AppApplication.getContext()).getDaoSession().getSoftDao().delete(
                                    carIcon.getSerialNo(), carIcon.getSoftPackageId());
                            fragment.onResult(true, context.getString(R.string.obtain_success));
                        } else if (commonResponse != null
                                && commonResponse.getCode() == -2) {
                            // For example, a lookup that returned a non-zero code arrives here as
                            // the synthetic code -2 response. Any other unsuccessful binding
                            // response gets the generic failed message below.
                            fragment.onResult(false,
                                    context.getString(R.string.ERROR_NOTTHIS_LAN_SOFT));
                        } else {
                            fragment.onResult(false,
                                    context.getString(R.string.failed));
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // onFailure and onException each report false with the generic failed
                        // message, after the base class has handled the failure.
                        super.onFailure(message, code);
                        fragment.onResult(false,
                                context.getString(R.string.failed));
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        fragment.onResult(false,
                                context.getString(R.string.failed));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Dismisses the loading dialog that onStart opened.
                        LoadingDialog.dismissLoading(context);
                    }
                });
    }

    /**
     * Builds a one-item product_info JSON array for this icon's soft and submits it as an order.
     * The order also carries the cc and token from AppApplication.getAuthBean(), the serial number
     * and fixed client fields.
     */
    private void submitPurchase(final CarIcon carIcon) {
        JSONArray array = new JSONArray();
        JSONObject item = new JSONObject();
        try {
            item.put("product_id", carIcon.getSoftId());
            item.put("num", "1");
            item.put("product_type", "1");
            // status is derived from purchase and expiry: purchased "1" and not expired gives 1,
            // not purchased and not expired gives 0, and expired gives 2 whatever the purchase
            // flag. getIsPurchased() must not be null, since equals is called on it.
            int status = 1;
            if (carIcon.getIsPurchased().equals("1") && !carIcon.isExpired()) {
                status = 1;
            } else if (!carIcon.isExpired()) {
                status = 0;
            } else {
                status = 2;
            }
            item.put("status", status);
            item.put("free_set", carIcon.getIsFree());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        array.put(item);
        HashMap<String, String> param = new HashMap<>();
        param.put("product_info", array.toString());
        param.put("cc", AppApplication.getAuthBean().getCc());
        param.put("token", AppApplication.getAuthBean().getGoloToken());
        param.put("serial_no", carIcon.getSerialNo());
        param.put("client_type", "1");
        param.put("apk_bit", DeviceUtils.getAppBit());
        param.put("app_name", "2");

        repository.getDataApi().submitSoftOrder(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<CommonResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        LoadingDialog.showLoadingById(context, R.string.loading);
                    }

                    @Override
                    protected void onSuccess(CommonResponse commonResponse) {
                        // On success, the stored icon for this serial number and package id is
                        // looked up and its purchase, free, date and end-time fields are set. Then
                        // come the refresh flag, the SoftDataManager reload and a soft DAO delete,
                        // here keyed by soft id.
                        if (commonResponse != null && commonResponse.isSuccess()) {
                            CarIcon newIcon = CarIconManager.getInstance(AppSettings.getContext()).getCarIcon(
                                    carIcon.getSerialNo(),
                                    carIcon.getSoftPackageId());
                            if (newIcon != null) {
                                newIcon.setIsPurchased("1");
                                newIcon.setIsFree(1);
                                newIcon.setServerTime(TimeUtils.getCurTimeYMD());
                                newIcon.setFreeUseEndTime(TimeUtils.getTimeAddOneYear());
                                CarIconManager.getInstance(AppSettings.getContext()).updateCarIcon(carIcon);
                            }
                            PreferenceHelper.getInstance(AppSettings.getContext()).putBoolean("IconNeedRefresh", true);

                            SoftDataManager.getInstance().loadAndPostCars(carIcon.getSerialNo());

                            DaoManager.getInstance(AppApplication.getContext()).getDaoSession().getSoftDao().delete(
                                    carIcon.getSerialNo(), carIcon.getSoftId());
                        } else if (commonResponse != null
                                && commonResponse.getCode() != 760) {
                            if (commonResponse.getCode() == -2) {
                                //购买失败之后
                            } else {
                                //购买失败之后
                            }
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * Looks up the latest soft versions for the icon. On code 0, it copies the first entry's
     * version detail id onto the icon when the icon has none, and saves it through CarIconManager.
     */
    private void refreshSoftVersion(CarIcon icon) {
        repository.getDiagSoftsUpdate(icon.getSerialNo(), icon.getSoftId(), DeviceUtils.getAppBit())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<LatestDiagSoftsResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    protected void onSuccess(LatestDiagSoftsResponse latestDiagSoftsResponse) {
                        if (latestDiagSoftsResponse != null && latestDiagSoftsResponse.getCode() == 0) {
                            //update latest version detail id
                            if (latestDiagSoftsResponse != null && (latestDiagSoftsResponse.getX431PadSoftList() != null && !latestDiagSoftsResponse.getX431PadSoftList().isEmpty())) {
                                X431PadDtoSoft softInfo = latestDiagSoftsResponse.getX431PadSoftList().get(0);
                                if (softInfo != null) {
                                    if (icon != null
                                            && StringUtils2.isEmpty(icon.getVersionDetailId())) {
                                        icon.setVersionDetailId(softInfo.getVersionDetailId());
                                        CarIconManager.getInstance(AppApplication.getContext()).updateCarIcon(icon);
                                    }

                                    if (icon.getIsFree() == 1 && icon.isExpired() && !StringUtils2.isEmpty(icon.getIsPurchased())) {
                                        icon.getIsPurchased().equals("1");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                });
    }

    /**
     * Shows a cancelable dialog with the given message. Its first button starts obtainSoft for the
     * icon, and its second button has no click action of its own.
     */
    private void showFreeSoftDialog(Context context, String msg, CarIcon carIcon) {
        MessageDialog MessageDialog = new MessageDialog(context);
        MessageDialog.setCancelable(true);
        MessageDialog.setMessage(msg);
        MessageDialog.setFirstButton(R.string.free_obtain, true, view -> {
            obtainSoft(carIcon);
        });
        MessageDialog.setSecondButton(R.string.cancel, true, null);
        MessageDialog.show();
    }

}
