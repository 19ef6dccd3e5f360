package com.renvenix.data.api;

import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.diagnose.service.ActivationRequest;
import app.diagnose.registration.SoftOrderService;
import com.renvenix.diagnose.module.diagnose.model.ConfAllowSoftResult;
import com.renvenix.diagnose.module.diagnose.model.DiagSoftDocResult;
import com.renvenix.diagnose.module.diagnose.model.OrderCreateResponse;
import com.renvenix.diagnose.module.diagnose.model.RegisteredProductsResponse;
import com.renvenix.diagnose.module.diagnose.model.UserOrderListInfoResponse;
import com.renvenix.diagnose.module.diagnose.model.UserOrderResponse;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;
import com.renvenix.diagnose.module.upgrade.service.UpgradeService;
import com.evratix.thinksnsplus.base.AppApplication;

import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Wraps the blocking service calls in lazy Observables. Nothing runs until subscription, and
 * errors thrown by a call arrive as onError.
 */
public    class RemoteRepository {
    private OkHttpClient client;
private ActivationRequest diagnoseApi;
    private SoftOrderService softApi;
    private UpgradeService upgradeApi;


    public UpgradeService getUpgradeApi() {
        return upgradeApi;
    }



    @Inject
public RemoteRepository(OkHttpClient client) {
    this.client = client;
    // All three services are built from the application context instead of from the injected
    // client.
    diagnoseApi = new ActivationRequest(AppApplication.getContext());
    upgradeApi = new UpgradeService(AppApplication.getContext());
    softApi = new SoftOrderService(AppApplication.getContext());
}
    /**
     * Fetch registered products list
     * @return Observable with RegisteredProductsResponse
     */
    public Observable<RegisteredProductsResponse> fetchRegisteredProducts() {
        // fromCallable sets no scheduler, so the blocking call runs on whichever thread
        // subscribes. The caller must add subscribeOn to keep it off the main thread.
        return Observable.fromCallable(() -> diagnoseApi.getRegisteredProducts());
    }

    /**
     * Bind a product
     * @param serialNo Device serial number
     * @param pin Device PIN
     * @param productName Product name
     * @return Observable with CommonResponse
     */
    public Observable<CommonResponse> bindProduct(String serialNo, String pin, String productName) {
        // Runs on the subscribing thread, like every wrapper here except submitAuth and
        // getAllowedSoftCount.
        return Observable.fromCallable(() -> diagnoseApi.bindProduct(serialNo, pin, productName));
    }

    /**
     * Get latest upgrade softs list
     * @param serialNo Device serial number
     * @param pin Device PIN
     * @param proType Product name/model
     * @return Observable with LatestDiagSoftsResponse
     */
    public Observable<LatestDiagSoftsResponse> getLatestUpgradeSofts(String serialNo, String pin, String proType) {
        // This goes through the upgrade service, while getLatestDiagSofts below goes through the
        // order service.
        return Observable.fromCallable(() -> upgradeApi.queryLatestDiagSoftsEzDiag(serialNo, pin, proType));
    }

    /**
     * Get latest diagnose softs list
     * @param serialNo Device serial number
     * @param pin Device PIN
     * @param proType Product name/model
     * @return Observable with LatestDiagSoftsResponse
     */
    public Observable<LatestDiagSoftsResponse> getLatestDiagSofts(String serialNo, String pin, String proType) {
        return Observable.fromCallable(() -> softApi.getDiagSoftLatestInfo(serialNo, pin, proType));
    }

    /**
     * Get diagnose software doc list
     * @param packageId Soft package ID
     * @return Observable with DiagSoftDocResult
     */
    public Observable<DiagSoftDocResult> getDiagSoftDoc(String packageId) {
        return Observable.fromCallable(() -> softApi.getDiagSoftDoc(packageId));
    }

    /**
     * Create order
     * @param orderType Order type
     * @param paysn Device serial number
     * @param softList Purchased software list
     * @return Observable with OrderCreateResponse
     */
    public Observable<OrderCreateResponse> createOrder(int orderType, String paysn, List<X431PadDtoSoft> softList) {
        return Observable.fromCallable(() -> softApi.createDiagSoftOrder(orderType, paysn, softList));
    }

    /**
     * Get user order info
     * @param id Order ID
     * @return Observable with UserOrderResponse
     */
    public Observable<UserOrderResponse> getUserOrder(String id) {
        return Observable.fromCallable(() -> softApi.getUserOrderDetail(id));
    }

    /**
     * Get user order list
     * @param useId User ID
     * @return Observable with UserOrderListInfoResponse
     */
    public Observable<UserOrderListInfoResponse> getUserOrderList(String useId) {
        return Observable.fromCallable(() -> softApi.getUserOrderList(useId));
    }

    /**
     * Cancel user order
     * @param orderId Order ID
     * @return Observable with CommonResponse
     */
    public Observable<CommonResponse> cancelOrder(String orderId) {
        return Observable.fromCallable(() -> softApi.cancelOrder(orderId));
    }

    /**
     * Choose activate specific soft
     * @param serialNo Device serial number
     * @param chooseSysConf Config code
     * @return Observable with CommonResponse
     */
    public Observable<CommonResponse> activateSoft(String serialNo, String chooseSysConf) {
        return Observable.fromCallable(() -> softApi.chooseSysConfSoft(serialNo, chooseSysConf));
    }
    /**
     * Submits the card payment on the io scheduler; the result is delivered on the main thread.
     */
    public Observable<CommonResponse> submitAuth(String cc, String token, String orderNo,
                                                 String cardCode){

        // The scheduler switch is done here, so subscribers should not add their own subscribeOn.
        // Each subscription sends the payment request again.
        return Observable.fromCallable(() -> softApi.payByCard(orderNo,cc,token,cardCode)).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Checks the config on the io scheduler; the result is delivered on the main thread.
     */
    public Observable<ConfAllowSoftResult> getAllowedSoftCount(String serialNo, String chooseSysConf) {

        // Each new subscription runs the check again; share or cache the result if several
        // observers need it.
        return Observable.fromCallable(() -> softApi.checkProductSysConf(serialNo, chooseSysConf))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
