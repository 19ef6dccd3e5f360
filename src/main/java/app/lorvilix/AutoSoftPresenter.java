/*
 * Offers a car's diagnostic software for free and claims it. init injects the repository.
 * checkNeedAutoSoft then asks the cloud how many softwares are allowed for the icon's serial
 * number, showing a loading dialog meanwhile. When that count is non-zero it shows a dialog whose
 * confirm button runs obtainSoft. obtainSoft chains a latest-software lookup into a bind request,
 * updates the local icon record, the DAO and a refresh preference on success, and reports the
 * outcome through the stored ResultCallback. Network work runs on the IO scheduler and callbacks
 * run on the main thread. The context and listener fields are written by checkNeedAutoSoft and
 * read by later callbacks, so init and then checkNeedAutoSoft must run before the dialog button is
 * pressed.
 */
package app.lorvilix;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.diagnose.Activity.diagnose.fragment.IsNeedAutoSoft;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.diagnose.model.ConfAllowSoftResult;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.fenrerix.video.R;

import app.devicelist.FragmentInjectorComponent;
import app.config2.DiagnoseUtils;
import app.config2.StringUtils2;
import app.diag.datastream.AppInitializer;
import app.diag.soft.SoftDataManager;
import app.diagnose.fragment.ResultCallback;
import app.dialog.LoadingDialog3;
import app.dialog.MessageDialog;
import app.di.component.BaseSubscriber;
import com.renvenix.diagnose.module.dao.DaoManager;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import diagnose.cloud.CloudRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/soft/autosoft")
public class AutoSoftPresenter implements IsNeedAutoSoft {
    /**
     * Filled in by the injector inside init. It is null until then, so every request method here
     * depends on init having run.
     */
    @Inject
    public CloudRepository repository;
    /**
     * Written by checkNeedAutoSoft, not by init, and read by dialogs and callbacks that fire
     * later. A second check replaces it for any callback still pending.
     */
    public Context context;

    /**
     * Receives the outcome of obtainSoft. Only checkNeedAutoSoft sets it, so obtainSoft reaching
     * onResult before a check would hit a null listener.
     */
    public ResultCallback listener;
    /**
     * Only performs injection. The context argument is not stored; checkNeedAutoSoft stores its
     * own context.
     */
    @Override
    public void init(Context context) {
        FragmentInjectorComponent.builder().
                appComponent(AppApplication.AppComponentHolder.getAppComponent()).build().
                injectMainFragment(this);
    }

    /**
     * Stores context and listener, then queries the allowed softwares for carIcon's serial number
     * in the current language. A loading dialog is shown on subscribe and dismissed in onComplete.
     */
    @Override
    public void checkNeedAutoSoft(Context context, CarIcon carIcon, ResultCallback listener) {
        this.context = context;
        this.listener = listener;
        String languageCode = DiagnoseUtils.getLanguageCode(context);
        repository.getAllowedSofts(carIcon.getSerialNo(), languageCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ConfAllowSoftResult>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        LoadingDialog3.showLoadingMsg(AutoSoftPresenter.this.context, R.string.loading);
                    }

                    @Override
                    public void onSuccess(ConfAllowSoftResult data) {
                        // A null or unsuccessful result shows no dialog and calls nothing on the
                        // listener.
                        if (data != null && data.isSuccess()) {

                            // The count is used both as the condition and as the format argument.
                            // For example, a count of 3 fills the free_soft_tips string with "3",
                            // while 0 shows nothing.
                            int size = data.getAllowSelectSoftSize();
                            if (size != 0)
                                showFreeSoftDialog(AutoSoftPresenter.this, AutoSoftPresenter.this.context, AutoSoftPresenter.this.context.getString(R.string.free_soft_tips, "" + size), carIcon);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoadingDialog3.dismissLoading(AutoSoftPresenter.this.context);
                    }

                });
    }

    /**
     * Zips the allowed-software query with the price query. Both are subscribed on IO, so they run
     * concurrently, and zip pairs the first item from each into one Pair.
     */
    private void loadPriceInfo(String serialNo) {
        String languageCode = DiagnoseUtils.getLanguageCode(context);
        Observable.zip(repository
                        .getAllowedSofts(serialNo, languageCode)
                        .subscribeOn(Schedulers.io()),
                repository.getCloudApi().
                        getPriceInfo(serialNo)
                        .subscribeOn(Schedulers.io()), new BiFunction<ConfAllowSoftResult, BaseResult<Object>, Pair>() {
                    @Override
                    public Pair apply(ConfAllowSoftResult confAllowSoftResult, BaseResult<Object> objectBaseResult) throws Throwable {
                        return Pair.create(confAllowSoftResult, objectBaseResult);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<Pair>() {

                    @Override
                    public void onSuccess(Pair data) {
                        if (data != null) {
                            ConfAllowSoftResult softs = (ConfAllowSoftResult) data.first;
                            BaseResult result = (BaseResult) data.second;
                            if (softs != null && softs.isSuccess()) {
                                softs.getAllowSelectSoftSize();
                            }
                            if (result != null && result.getCode() == 0) {
                                // The data is cast straight to Double, so any other payload type
                                // throws ClassCastException inside onSuccess.
                                Double price = (Double) result.getData();
                                if (price != null && price > 0)
                                    new DecimalFormat("##0");
                            }
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                });
    }

    /**
     * Static entry point that forwards to the given instance's showObtainDialog.
     */
    public static void showFreeSoftDialog(AutoSoftPresenter autosoft, Context context, String msg, CarIcon carIcon) {
        autosoft.showObtainDialog(context, msg, carIcon);
    }

    /**
     * Builds a one-item product_info JSON array for the software and sends it with the auth cc and
     * token, the serial number and fixed client fields to setSoftFree. On success it marks the
     * local icon as purchased and free.
     */
    private void placeFreeOrder(CarIcon carIcon) {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("product_id", carIcon.getSoftId());
            object.put("num", "1");
            object.put("product_type", "1");
            // Status is 1 when purchased is "1" and not expired, 2 when expired, and 0 otherwise.
            // For example, purchased "1" and expired gives 2. A null purchased value throws in
            // equals, before the isExpired check runs.
            int status = 0;
            if (carIcon.getIsPurchased().equals("1") && !carIcon.isExpired()) {
                status = 1;
            } else if (carIcon.isExpired()) {
                status = 2;
            }
            object.put("status", status);
            object.put("free_set", carIcon.getIsFree());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        array.put(object);
        HashMap<String, String> map = new HashMap<>();
        map.put("product_info", array.toString());
        // Both auth reads assume AppApplication already holds an auth bean; a null bean throws
        // here before any request is made.
        map.put("cc", AppApplication.getAuthBean().getCc());
        map.put("token", AppApplication.getAuthBean().getGoloToken());
        map.put("serial_no", carIcon.getSerialNo());
        map.put("client_type", "1");
        map.put("apk_bit", DeviceUtils.getAppBit());
        map.put("app_name", "2");
        repository.getCloudApi().setSoftFree(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<CommonResponse>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        LoadingDialog3.showLoadingMsg(context, R.string.loading);
                    }

                    @Override
                    public void onSuccess(CommonResponse data) {
                        if (data != null && data.isSuccess()) {
                            // The cached icon is looked up by serial number and package id. When
                            // it is found, it gets purchased "1", free 1, today as server time and
                            // an end date one year ahead.
                            CarIcon icon = CarIconManager.getInstance(AppInitializer.getAppContext()).getCarIcon(carIcon.getSerialNo(), carIcon.getSoftPackageId());
                            if (icon != null) {
                                icon.setIsPurchased("1");
                                icon.setIsFree(1);
                                icon.setServerTime(TimeUtils.getCurTimeYMD());
                                icon.setFreeUseEndTime(TimeUtils.getTimeAddOneYear());
                                CarIconManager.getInstance(AppInitializer.getAppContext()).updateCarIcon(carIcon);
                            }
                            // The IconNeedRefresh preference and the car reload below let other
                            // screens pick up the changed purchase state.
                            PreferenceHelper.getInstance(AppInitializer.getAppContext()).putBoolean("IconNeedRefresh", true);
                            SoftDataManager.getInstance().loadAndPostCars(carIcon.getSerialNo());
                            // The DAO update is keyed by serial number and soft id.
                            DaoManager
                                    .getInstance(BaseApplication.getContext())
                                    .getDaoSession()
                                    .getCarIconDao()
                                    .updateSoftStatus(carIcon.getSerialNo(), carIcon.getSoftId());
                        } else if (data != null && data.getCode() != 760) {
                            data.getCode();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);

                    }
                });
    }

    /**
     * Fetches the latest software list. When code is 0 and the list has a first entry, it copies
     * that entry's version detail id into carIcon, only if carIcon has none yet, and saves the
     * icon.
     */
    private void checkSoftVersion(CarIcon carIcon) {
        repository.getLatestSofts(carIcon.getSerialNo(),
                        carIcon.getSoftId(),
                        DeviceUtils.getAppBit()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<LatestDiagSoftsResponse>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(LatestDiagSoftsResponse data) {
                        if (data != null) {
                            if (data.getCode() == 0) {
                                if (data.getX431PadSoftList() != null && !data.getX431PadSoftList().isEmpty()) {
                                    X431PadDtoSoft bean = data.getX431PadSoftList().get(0);
                                    if (bean != null) {
                                        if (carIcon != null && StringUtils2.isEmpty(carIcon.getVersionDetailId())) {
                                            carIcon.setVersionDetailId(bean.getVersionDetailId());
                                            CarIconManager.getInstance(BaseApplication.getContext()).updateCarIcon(carIcon);
                                        }
                                        if (carIcon.getIsFree() == 1 && carIcon.isExpired()) {
                                            if (!StringUtils2.isEmpty(carIcon.getIsPurchased()) && carIcon.getIsPurchased().equals("1")) {
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        super.onFailure(msg, code);

                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);

                    }
                });
    }

    /**
     * Shows a cancelable message dialog. Its confirm button starts the claim through
     * onFreeObtainClick, and its cancel button has no listener.
     */
    private void showObtainDialog(Context context, String msg, CarIcon carIcon) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.setCancelable(true);
        dialog.setMessage(msg);
        dialog.setAlphaOnClickListener(R.string.free_obtain, true, v -> {
            onFreeObtainClick(carIcon, v);
        });
        dialog.setBetaOnClickListener(R.string.cancel, true, null);
        dialog.show();
    }

    private void onFreeObtainClick(CarIcon carIcon, View v) {
        obtainSoft(carIcon);
    }

    /**
     * Builds the bind Observable up front, but flatMap returns it only when the lookup answers
     * with code 0.
     */
    private void obtainSoft(CarIcon carIcon) {
        Observable<LatestDiagSoftsResponse> sfot=repository.getLatestSofts(carIcon.getSerialNo(),
                carIcon.getSoftId(),
                DeviceUtils.getAppBit());
        Observable obtain=repository.bindSoftware(carIcon.getSerialNo(),carIcon.getSoftId());
        sfot.flatMap(new Function<LatestDiagSoftsResponse, Observable<CommonResponse>>() {
            @Override
            public Observable<CommonResponse> apply(LatestDiagSoftsResponse data) throws Throwable {
                // Code 0 always leads to the bind request, even for an empty list or a null first
                // entry; those only skip the version id fill. A null response or any other code
                // takes the -2 path, which onSuccess turns into false with ERROR_NOTTHIS_LAN_SOFT.
                if (data != null && data.getCode() == 0) {
                    if (data.getX431PadSoftList() != null && !data.getX431PadSoftList().isEmpty()) {
                        X431PadDtoSoft bean = data.getX431PadSoftList().get(0);
                        if (bean != null) {

                            if (carIcon != null && StringUtils2.isEmpty(carIcon.getVersionDetailId())) {
                                carIcon.setVersionDetailId(bean.getVersionDetailId());
                                CarIconManager.getInstance(BaseApplication.getContext()).updateCarIcon(carIcon);
                            }
                        }
                    }
                    return obtain;
                }
                // no matching software: report code -2 to the subscriber
                Observable<CommonResponse> baseResultObservable = Observable.create(new ObservableOnSubscribe<CommonResponse>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<CommonResponse> emitter) throws Throwable {
                        CommonResponse response = new CommonResponse();
                        response.setCode(-2);
                        emitter.onNext(response);
                        emitter.onComplete();
                    }
                });

                return baseResultObservable;
            }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<CommonResponse>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                        // Uses the context field set by checkNeedAutoSoft, not a parameter.
                        LoadingDialog3.showLoadingMsg(context, R.string.loading);
                    }

                    @Override
                    public void onSuccess(CommonResponse data) {
                        if (data != null && data.isSuccess()) {
                            //更新本地数据库
                            CarIcon icon = CarIconManager.getInstance(AppInitializer.getAppContext()).getCarIcon(carIcon.getSerialNo(), carIcon.getSoftPackageId());
                            if (icon != null) {
                                icon.setIsPurchased("1");
                                icon.setServerTime(TimeUtils.getCurTimeYMD());
                                icon.setFreeUseEndTime(TimeUtils.getTimeAddOneYear());
                                CarIconManager.getInstance(AppInitializer.getAppContext()).updateCarIcon(icon);
                            }
                            PreferenceHelper.getInstance(AppInitializer.getAppContext()).putBoolean("IconNeedRefresh", true);
                            SoftDataManager.getInstance().loadAndPostCars(carIcon.getSerialNo());
                            // Here the DAO update is keyed by the package id rather than the soft
                            // id.
                            DaoManager
                                    .getInstance(BaseApplication.getContext())
                                    .getDaoSession()
                                    .getCarIconDao()
                                    .updateSoftStatus(carIcon.getSerialNo(), carIcon.getSoftPackageId());
                            // The listener receives true plus the obtain_success text, after the
                            // local updates above are done.
                            listener.onResult(true, context.getString(R.string.obtain_success));
                        } else if (data != null && data.getCode() == -2) {
                            listener.onResult(false, context.getString(R.string.ERROR_NOTTHIS_LAN_SOFT));
                        } else {
                            // A null response or any other non-success code reports the generic
                            // failed text.
                            listener.onResult(false, context.getString(R.string.failed));
                        }

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // The loading dialog is dismissed only here, in onComplete.
                        LoadingDialog3.dismissLoading(context);
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        super.onFailure(msg, code);
                        // Request failures and exceptions both report false with the generic
                        // failed text.
                        listener.onResult(false, context.getString(R.string.failed));
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        super.onException(throwable);
                        listener.onResult(false, context.getString(R.string.failed));
                    }
                });
    }

}
