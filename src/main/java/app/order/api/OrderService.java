/*
 * Turns blocking SoftOrderService and PadProductRegistrar calls into cold Observables. Each public
 * method wraps one private request helper in Observable.fromCallable. The remote call therefore
 * runs once per subscription, on the subscribing thread, and an exception thrown by the helper
 * reaches the subscriber as onError. The three service objects are created once in the constructor
 * and shared by all calls. UpgradeService is never called here; other classes reach it through
 * getUpgradeApi.
 */
package app.order.api;

import com.renvenix.diagnose.module.base.CommonResponse;
import com.renvenix.diagnose.module.diagnose.model.ConfAllowSoftResult;
import com.renvenix.diagnose.module.diagnose.model.DiagSoftDocResult;
import com.renvenix.diagnose.module.diagnose.model.OrderCreateResponse;
import com.renvenix.diagnose.module.diagnose.model.UserOrderListInfoResponse;
import com.renvenix.diagnose.module.diagnose.model.UserOrderResponse;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.module.upgrade.model.LatestDiagSoftsResponse;
import com.evratix.common.base.BaseApplication;

import app.diagnose.registration.PadProductRegistrar;
import app.diagnose.registration.SoftOrderService;
import com.renvenix.diagnose.module.upgrade.service.UpgradeService;

import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import io.reactivex.rxjava3.core.Observable;

/**
 * Wraps the blocking calls of SoftOrderService and PadProductRegistrar in Observable sources that run the
 * call only when subscribed. Most public methods set no scheduler, so the caller must choose the
 * thread.
 */
public class OrderService {

    /**
     * Used only by requestResetPassword.
     */
    private PadProductRegistrar passportApi;

    private UpgradeService upgradeApi;
    private OkHttpClient httpClient;
    /**
     * Backs every request helper except requestResetPassword.
     */
    private SoftOrderService diagnoseApi;
    /**
     * Dagger builds this through OrderServiceFactory. The services are created from
     * BaseApplication.getContext(), so the application context must be available before injection,
     * and each instance gets its own three services.
     */
    @Inject
    public OrderService(OkHttpClient client) {
        this.httpClient = client;
        this.passportApi = new PadProductRegistrar(BaseApplication.getContext());
        this.upgradeApi = new UpgradeService(BaseApplication.getContext());
        this.diagnoseApi = new SoftOrderService(BaseApplication.getContext());
    }

    /**
     * CloudRepository reaches UpgradeService through this getter to ask for the highest soft
     * version.
     */
    public UpgradeService getUpgradeApi() {
        return upgradeApi;
    }

    private CommonResponse requestBindSoftware(String seriNo, String softIds ) throws Exception {
        return diagnoseApi.chooseSysConfSoft(seriNo,softIds);
    }

    /**
     * Calls SoftOrderService.cancelOrder with orderId; the public cancelOrder is its only caller.
     */
    private CommonResponse requestQueryOrderStatus(String orderId) throws Exception {
        return diagnoseApi.cancelOrder(orderId) ;
    }

    private OrderCreateResponse requestCreateOrder(int buyType, String serino, List<X431PadDtoSoft> softs) throws Exception {
        return diagnoseApi.createDiagSoftOrder(buyType,serino,softs);
    }

    private UserOrderResponse requestOrderDetail(String orderNo) throws Exception {
        return diagnoseApi.getUserOrderDetail(orderNo) ;
    }


    private UserOrderListInfoResponse requestOrderList(String seriNo) throws Exception {
        return diagnoseApi.getUserOrderList(seriNo) ;
    }

    private ConfAllowSoftResult requestAllowedSofts(String serialNo, String lanId) throws Exception {
        return diagnoseApi.checkProductSysConf(serialNo,lanId) ;
    }

    private DiagSoftDocResult requestSoftDocument(String verDetailId) throws Exception {
        return diagnoseApi.getDiagSoftDoc(verDetailId) ;
    }

    private LatestDiagSoftsResponse requestLatestSofts(String seriNo, String softId, String apkBit) throws Exception {
        return diagnoseApi.getDiagSoftLatestInfo(seriNo,softId,apkBit) ;
    }

    private CommonResponse requestCardPayment(String orderSn, String cardNo, String expireDate, String cvv ) throws Exception {
        return diagnoseApi.payByCard(orderSn,cardNo,expireDate,cvv) ;
    }

    /**
     * Sends sn, vcode and pwd, in that order, to PadProductRegistrar.registerProduct;
     * resetPassword is its only caller.
     */
    private CommonResponse requestResetPassword(String sn, String vcode, String pwd) throws Exception {
        return passportApi.registerProduct(sn,vcode,pwd) ;
    }

    /**
     * 银行卡支付
     */
    public Observable<CommonResponse> payWithCard(String orderSn, String cardNo, String expireDate, String cvv) {
        // Runs the card payment on the io() scheduler and delivers the result on the Android
        // main thread. Nothing runs until subscription, and each new subscription sends the payment
        // again.
        return Observable
                .fromCallable(() -> requestCardPayment(orderSn, cardNo, expireDate, cvv))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ;
    }

    /**
     * No scheduler is set, so subscribing from the main thread would run registerProduct there;
     * add subscribeOn at the call site.
     */
    public Observable<CommonResponse> resetPassword(String sn, String vcode, String pwd) {
        return Observable.fromCallable(() -> requestResetPassword(sn, vcode, pwd));
    }

    /**
     * softIds is forwarded as one unparsed string; its format is whatever
     * SoftOrderService.chooseSysConfSoft expects.
     */
    public Observable<CommonResponse> bindSoftware(String seriNo, String softIds  ) {
        return Observable
                .fromCallable(() -> requestBindSoftware(seriNo,softIds));
    }

    /**
     * Cancels the order with orderId through SoftOrderService.cancelOrder.
     */
    public Observable<CommonResponse> cancelOrder(String orderId  ) {
        // fromCallable rejects null, so if the helper returns null the subscriber gets a
        // NullPointerException through onError instead of an item.
        return Observable
                .fromCallable(() -> requestQueryOrderStatus(orderId));
    }

    /**
     * The list is captured, not copied, and the helper only runs on subscription, so changes made
     * to it before subscribing are what gets sent.
     */
    public Observable<OrderCreateResponse> createOrder(int buyType, String serialNo, List<X431PadDtoSoft> softs ) {
        return Observable
                .fromCallable(() -> requestCreateOrder(buyType,serialNo,softs));
    }

    /**
     * CloudRepository returns this from both getUserOrder and getOpenCheckStatus, so a scheduler
     * added here changes both.
     */
    public Observable<UserOrderResponse> getOrderDetail(String orderNo  ) {
        return Observable
                .fromCallable(() -> requestOrderDetail(orderNo));
    }


    public Observable<UserOrderListInfoResponse> getOrderList(String seriNo ) {
        return Observable
                .fromCallable(() -> requestOrderList(seriNo));
    }

    /**
     * CloudRepository.getAllowedSofts returns this as is, so its callers already receive results
     * on the main thread.
     */
    public Observable<ConfAllowSoftResult> getAllowedSofts(String serialNo, String lanId ) {
        return Observable
                .fromCallable(() -> requestAllowedSofts(serialNo,lanId))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Unscheduled; CloudRepository.getSoftDocument passes it on unchanged.
     */
    public Observable<DiagSoftDocResult> getSoftDocument(String verDetailId) {
        return Observable
                .fromCallable(() -> requestSoftDocument(verDetailId));
    }

    /**
     * The three strings reach getDiagSoftLatestInfo in the same order; apkBit is not checked here.
     */
    public Observable<LatestDiagSoftsResponse> getLatestSofts(String seriNo, String softId, String apkBit ) {
        return Observable
                .fromCallable(() -> requestLatestSofts(seriNo,softId,apkBit));
    }

}
