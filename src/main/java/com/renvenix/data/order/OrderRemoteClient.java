/*
 * Adapts RemoteServiceManager's OrderClient for the order service: it takes the remote client once
 * at construction and wraps each forwarded call with io and main-thread schedulers. Only
 * ifBuyDevice, makeSaleOrder, checkOrder, checkRenew, checkResetValid, getDriverVINList and
 * getAutoCodeByVin forward; each other interface method returns null, so callers must not
 * subscribe to those. The injection factory builds it, and the injector hands it to
 * EvtaVoOrderServiceImpl.
 */
package com.renvenix.data.order;

import com.renvenix.data.beans.BaseResult;
import com.evratix.common.bean.DeviceListBean;
import com.renvenix.diagnose.module.cloud.model.AutoCode;
import com.evratix.common.comment.DriverVinInfo;
import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;
import com.evratix.thinksnsplus.data.beans.order.OrderInfo;
import com.evratix.thinksnsplus.data.beans.order.ProductDetail;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;
import com.evratix.thinksnsplus.data.source.remote.OrderClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Order client that forwards the supported calls to the remote order client,
 * subscribing on the io scheduler and observing on the main thread.
 * Unsupported calls return null.
 */
public class OrderRemoteClient implements OrderClient {

    /**
     * Fetched once in the constructor and reused for every forwarded call.
     */
    private OrderClient remoteClient;
    @Inject
    public OrderRemoteClient(RemoteServiceManager remoteServiceManager){

        this.remoteClient= remoteServiceManager.getOrderClient();
    }

    @Override
    public Observable<List<OrderInfo>> getOrderList(final Long userId, final Integer page, final String source) {
        return null;
    }

    @Override
    public Observable<OrderInfo> delOrder(final String id) {
        return null;
    }

    @Override
    public Observable<OrderInfo> getOrderInfo(String orderId) {
        return null;
    }

    @Override
    public Observable<MessageBean> tcodePay(String tcode, String appId, String tcodeFlag) {
        return null;
    }

    @Override
    public Observable<MessageBean> tcodePayMini(String miniId, String tcode, String deviceSn, String appid, String tcodeFlag) {
        return null;
    }

    @Override
    public Observable<BaseResult<Object>> delMiniOrder(String orderId, String userId, String tcodeFlag) {
        return null;
    }

    @Override
    public Observable<BaseResult<List<DeviceListBean>>> getTpmsSnList(){
        return null;
    }

    @Override
    public Observable<com.renvenix.data.beans.OrderInfo> getOrderInfoMini(String orderId) {
        return null;
    }

    @Override
    public Observable<BaseResult<List<com.renvenix.data.beans.OrderInfo>>> getMiniOrderList(Long userId, Integer page, final String source) {
        return null;
    }

    @Override
    public Observable<List<DeviceListBean>> getSnList(Integer userId, Integer page, String size) {
        return null;
    }

    @Override
    public Observable<ProductDetail> getProductDetail(String sn, String appId, Integer userId, String useType, String price) {
        return null;
    }

    @Override
    public Observable<PayInfo> payByCreditCard(String orderType, String price, String appid, String type) {
        return null;
    }

    @Override
    public Observable<PayInfo> payByPayPal(String orderId, String payType) {
        return null;
    }

    @Override
    public Observable<PayInfo> pay(String orderType, int price, String type) {
        return null;
    }

    @Override
    public Observable<PayInfo> getPayToken(String amountCurrency, String amountValue, String orderId, int paymentMethod, String status, String id, String paySources, String authorization, String partner, String sign) {
        return null;
    }

    @Override
    public Observable<IfBuyBean> ifBuyDevice(String sn, String appId, String useType, String userId) {
        // subscribeOn(io) moves the network request off the main thread, and observeOn(mainThread)
        // delivers results where subscribers may touch UI or Context.
        return remoteClient.ifBuyDevice(sn, appId, useType, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<MessageBean> makeSaleOrder(String type, String payType, String feeId, String month, String amount, String callbackUrl, String currency, String sn, String serialNo) {
        // Parameter order here is the one callers must follow by position; EvtaVoOrderServiceImpl
        // passes values by slot, not by matching names.
        return remoteClient.makeSaleOrder(type, payType, feeId, month, amount, callbackUrl, currency, sn, serialNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<MessageResponse> checkOrder(String isBuy, String type, String feeId, String month, String amount, String callbackUrl, String currency, String sn, String serialNo) {
        return remoteClient.checkOrder(isBuy, type, feeId, month, amount, callbackUrl, currency, sn, serialNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<MessageBean> checkRenew(String sn, String serialNo) {
        // Same threading wrapper as the other forwarded calls; the remote client's behavior is
        // passed on unchanged.
        return remoteClient.checkRenew(sn, serialNo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<MessageBean> checkResetValid(String id, String tcode, String num, String source) {
        return remoteClient.checkResetValid(id, tcode, num, source).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<DriverVinInfo>> getDriverVINList(String userId) {
        // The result ends up in ApplicationConfig.driverVinInfo through the order service, written
        // on the main thread because of observeOn.
        return remoteClient.getDriverVINList(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<MessageBean>> checkDeviceTcode(String tcode) {
        return null;
    }

    @Override
    public Observable<AutoCode> getAutoCodeByVin(String serialNo, String vin) {
        // The parameter order (serialNo, vin) is why the order service passes its vin first.
        return remoteClient.getAutoCodeByVin(serialNo, vin).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<Object>> unbindPressureDevice(Map<String,String> maps){
        return null;
    }

    @Override
    public Observable<BaseResult<Integer>> isMiniPress(){
        return null;
    }

    /**
     * Returns the raw remote client with no scheduler wrapping, so callers using it pick their own
     * threads.
     */
    public OrderClient getRemoteClient() {
        return remoteClient;
    }
}
