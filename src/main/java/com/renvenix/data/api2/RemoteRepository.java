/*
 * Routes app requests to one of three remote clients taken from a RemoteServiceManager when the
 * object is built: ApiService, the diagnose-side RemoteRepository and OrderClient. Most methods
 * return the client's Observable as it is; a few first build request maps with
 * ApiParams.addCommonParams, filter the result, or wrap a blocking client call in
 * Observable.fromCallable so the work waits until subscription. Threading is set per method: some
 * subscribe on the io scheduler and deliver on the Android main thread, some only subscribe on io,
 * and the rest leave both choices to the caller.
 */
package com.renvenix.data.api2;

import com.renvenix.data.api.ApiService;
import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.LoginBean;
import com.renvenix.data.beans.RegisterBena;
import com.renvenix.data.beans.SoftDocument;
import com.renvenix.diagnose.Common.LocaleUtil;
import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.diagnose.model.ConfAllowSoftResult;
import com.renvenix.diagnose.module.diagnose.model.DiagSoftDocResult;
import com.renvenix.diagnose.module.diagnose.model.OrderCreateResponse;
import com.renvenix.diagnose.module.diagnose.model.ProductDTO;
import com.renvenix.diagnose.module.diagnose.model.RegisteredProductsResponse;
import com.renvenix.diagnose.module.diagnose.model.UserOrderListInfoResponse;
import com.renvenix.diagnose.module.diagnose.model.UserOrderResponse;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;
import com.renvenix.feedback.model.SoftMaxVersionResponse;
import com.renvenix.utils.ApiParams;
import com.evratix.common.bean.DeviceListBean;
import com.evratix.common.comment.DemoInfo;
import com.evratix.common.comment.DriverVinInfo;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.data.source.remote.OrderClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RemoteRepository implements RemoteApi {
    private ApiService apiService;
    private com.renvenix.data.api.RemoteRepository diagnoseApi;
    private OrderClient orderClient;

    /**
     * Each client is assigned once here and shared by every call afterwards; getDataApi and
     * getLocalDiagnoseApi hand out these same instances for requests this class does not wrap.
     */
    @Inject
    public RemoteRepository(RemoteServiceManager remoteServiceManager) {
        this.apiService = remoteServiceManager.getApiService();
        this.diagnoseApi = remoteServiceManager.getDiagnoseApi();
        this.orderClient = remoteServiceManager.getOrderClient();
    }

    public com.renvenix.data.api.RemoteRepository getLocalDiagnoseApi() {
        return this.diagnoseApi;
    }

    public ApiService getDataApi() {
        return this.apiService;
    }

    /**
     * Passes the caller's map unchanged, unlike sendVerifyCode and resetPassword, which add the
     * common parameters themselves; no scheduler is set.
     */
    public Observable<BaseResult<LoginBean>> login(Map<String, String> params) {
        return this.apiService.login(params);
    }

    public Observable<BaseResult<RegisterBena>> register(Map<String, String> params) {
        return this.apiService.register(params);
    }

    /**
     * Builds the request in two maps: the body comes from ApiParams.addCommonParams under the
     * method name verifycode.send_code, and a second map copies selected entries of it. isCheck
     * true sends is_check "1", false sends "2"; isres is always "1".
     */
    public Observable<BaseResult<Object>> sendVerifyCode(String reqInfo, boolean isCheck) {
        Map<String, String> appParam1 = new HashMap();
        appParam1.put("req_info", reqInfo);
        appParam1.put("lan", LocaleUtil.getLanguageCode());
        appParam1.put("isres", "1");
        appParam1.put("is_check", isCheck ? "1" : "2");
        Map<String, String> params = ApiParams.addCommonParams("verifycode.send_code", appParam1);
        // user_id, app_id and ver also go into the URL query
        Map<String, String> urlParams = new HashMap();
        // user_id is copied only when present, while app_id and ver are put even if
        // addCommonParams left them null, since a HashMap holds null values.
        if (params.get("user_id") != null) {
            urlParams.put("user_id", params.get("user_id"));
        }
        urlParams.put("app_id", params.get("app_id"));
        urlParams.put("ver", params.get("ver"));
        // Subscribes on the io scheduler and delivers on the main thread, so observers can update
        // the UI directly.
        return this.apiService.sendVerifyCode(urlParams, params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResult<Object>> resetPassword(String req, String verifyCode, String pass) {
        Map<String, String> appParam1 = new HashMap();
        appParam1.put("req", req);
        appParam1.put("pass", pass);
        // The same password fills both pass and confirm_pass, so the server's confirmation check
        // always sees matching values.
        appParam1.put("confirm_pass", pass);
        appParam1.put("verify_code", verifyCode);
        return this.apiService.resetPassword(ApiParams.addCommonParams("passport_service.reset_pass", appParam1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RegisteredProductsResponse> getRegisteredProducts() {
        // Filters the list inside the response object and returns that same object. Example:
        // products with serials A and B, where only A passes ApplicationConfig.isSupportSn, leave
        // a response listing A alone.
        return this.diagnoseApi.fetchRegisteredProducts().map(new Func1<RegisteredProductsResponse, RegisteredProductsResponse>() {
            // Removes products whose serial number is not supported
            @Override
            public RegisteredProductsResponse call(RegisteredProductsResponse response) {
                // A null response or a null product list passes through untouched instead of
                // failing.
                if (response == null || response.getProductDTOs() == null) {
                    return response;
                }
                Iterator<ProductDTO> iterator = response.getProductDTOs().iterator();
                while (iterator.hasNext()) {
                    if (!ApplicationConfig.isSupportSn(iterator.next().getSerialNo())) {
                        // Removing through the iterator lets entries be dropped during the walk
                        // without restarting it.
                        iterator.remove();
                    }
                }
                return response;
            }
        });
    }

    public Observable<CommonResponse> submitForm(HashMap<String, String> paramsMap) {
        return this.apiService.registerProductForPadCommon(paramsMap);
    }

    public Observable<BaseResult<Object>> postFormData(HashMap<String, String> paramsMap) {
        return this.apiService.bindingPressureDevice(paramsMap);
    }

    public Observable<LatestDiagSoftsResponse> getLatestDiagSofts(String type, String minAndroidVer, String appbit) {
        // Only subscribeOn is set here, so results are not moved to the main thread.
        return this.diagnoseApi.getLatestUpgradeSofts(type, minAndroidVer, appbit).subscribeOn(Schedulers.io());
    }

    public Observable<BaseResult<List<X431PadDtoSoft>>> getPadSoftList(String softPackageId, String type, String minAndroidVer) {
        // Besides the caller's three values, the request carries the literal "1", the value of
        // DeviceUtils.getAppBit() and two literal 1s.
        return this.apiService.getSoftList(softPackageId, "1", DeviceUtils.getAppBit(), type, minAndroidVer, 1, 1).subscribeOn(Schedulers.io());
    }

    public Observable<LatestDiagSoftsResponse> getDiagSoftsUpdate(String softPackageId, String type, String minAndroidVer) {
        return this.diagnoseApi.getLatestDiagSofts(softPackageId, type, minAndroidVer);
    }

    public Observable<DiagSoftDocResult> getDiagSoftDoc(String softPackageId) {
        return this.diagnoseApi.getDiagSoftDoc(softPackageId);
    }

    public Observable<OrderCreateResponse> createOrder(int orderType, String softId, List<X431PadDtoSoft> softItems) {
        return this.diagnoseApi.createOrder(orderType, softId, softItems);
    }

    public Observable<BaseResult<Object>> submitPayment(Map paramsMap) {
        return this.apiService.makeDiagOrder(paramsMap);
    }

    public Observable<UserOrderResponse> getUserOrder(String orderCode) {
        return this.diagnoseApi.getUserOrder(orderCode);
    }

    public Observable<UserOrderListInfoResponse> getUserOrderList(String orderCode) {
        return this.diagnoseApi.getUserOrderList(orderCode);
    }

    /**
     * Several methods here call a client method with a different name, such as deleteOrder using
     * cancelOrder and bindDevice using activateSoft; trace a request by the client method it
     * calls.
     */
    public Observable<CommonResponse> deleteOrder(String orderCode) {
        return this.diagnoseApi.cancelOrder(orderCode);
    }

    public Observable<CommonResponse> bindDevice(String sn, String softPackageId) {
        return this.diagnoseApi.activateSoft(sn, softPackageId);
    }

    public Observable<BaseResult<ConfAllowSoftResult>> getAllowedSofts() {
        return this.apiService.getSelfSetNum();
    }

    public Observable<CommonResponse> checkDeviceStatus(String deviceSerialNumber) {
        return this.apiService.setSelfSoft(deviceSerialNumber);
    }

    public Observable<BaseResult<DriverVinInfo>> getDriverVinInfo(String vin) {
        return this.apiService.getDriverVinList(vin).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResult<Object>> uploadInfo(String vin, String model, String etmid, String systems, String starttime, String distinguish) {
        return this.apiService.authStartDiag(vin, model, etmid, systems, starttime, distinguish);
    }

    public Observable<ConfAllowSoftResult> getAllowedSoftCount(String deviceSerialNumber, String lan) {
        return this.diagnoseApi.getAllowedSoftCount(deviceSerialNumber, lan);
    }

    public Observable<BaseResult<List<SoftDocument>>> getSoftDocuments(String softPackageId, String language) {
        return this.apiService.getSoftDetailByName(softPackageId, language);
    }

    public Observable<SoftMaxVersionResponse> getSoftMaxVersion(String softPackageId, String versionNo) {
        // Wraps the synchronous upgrade-API query so it runs on the io scheduler when subscribed,
        // with the result or any thrown exception delivered to the observer on the main thread;
        // the literals "1002" and "1001" are sent unchanged.
        return Observable.fromCallable(new Callable<SoftMaxVersionResponse>() {
            @Override
            public SoftMaxVersionResponse call() throws Exception {
                return RemoteRepository.this.diagnoseApi.getUpgradeApi().querySoftLatestInfoByName(softPackageId, versionNo, "1002", "1001");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Blocks on the first value the order client emits and unwraps it to the bare list via
     * getData().getList(); fromCallable turns any exception, including one from a null data
     * holder, into onError. No scheduler is set, so the blocking wait happens on the subscribing
     * thread.
     */
    public Observable<List<DeviceListBean>> getSnList() {
        // Fixed query arguments; the values 3, 1 and "EvtaVo_Pro" are sent as they stand.
        return Observable.fromCallable(() -> this.orderClient.getSnList().blockingFirst().getData().getList());
    }

    /**
     * Returns the whole BaseResult rather than unwrapping it, unlike getSnList; the same deferred
     * blocking pattern and subscribing-thread rule apply to the two methods below.
     */
    public Observable<BaseResult<List<DeviceListBean>>> getTpmsSnList() {
        return Observable.fromCallable(() -> this.orderClient.getTpmsSnList().blockingFirst());
    }

    public Observable<BaseResult<Object>> unbindPressureDevice(HashMap<String, String> paramsMap) {
        return Observable.fromCallable(() -> this.orderClient.unbindPressureDevice(paramsMap).blockingFirst());
    }

    public Observable<BaseResult<Integer>> getMiniPressStatus() {
        return Observable.fromCallable(() -> this.orderClient.isMiniPress().blockingFirst());
    }

    public Observable<BaseResult<Object>> sendCommand(int taskId, String commandId, int eventId) {
        return this.apiService.obtainPoint(taskId, commandId, eventId);
    }

    public Observable<BaseResult<Object>> uploadFile(MultipartBody body) {
        // The multipart body is built by the caller and forwarded unchanged.
        return this.apiService.uploadObserverLog(body);
    }

    public Observable<BaseResult<DemoInfo>> getDemoInfo() {
        return this.apiService.getToken();
    }
}
