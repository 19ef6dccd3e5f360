/*
 * Wraps the remote OrderClient for product lookup, payment tokens, payment by several means, order
 * lists and device code checks. Each method forwards its arguments, sometimes adding fixed string
 * values, and returns the client's Observable after subscribeOn(Schedulers.io()) and
 * observeOn(AndroidSchedulers.mainThread()). The request therefore runs on the IO pool and results
 * arrive on the Android main thread. Nothing runs until the caller subscribes, and the only state
 * kept is the client fetched once in the constructor.
 */
package com.evratix.thinksnsplus.data.source;

import com.renvenix.data.beans.BaseResult;
import com.evratix.common.bean.DeviceListBean;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.beans.order.OrderInfo;
import com.evratix.thinksnsplus.data.beans.order.ProductDetail;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;
import com.evratix.thinksnsplus.data.source.remote.OrderClient;
import com.evratix.thinksnsplus.data.source.remote.RemoteServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BasePayRepository;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PayRepository implements BasePayRepository {

    private OrderClient orderClient; // 远程客户端


    @Inject
    public PayRepository(RemoteServiceManager serviceManager) {
        // The client reference is taken once here; if the manager later hands out a different
        // client, this repository keeps using the one stored now.
        this.orderClient = serviceManager.getOrderClient();
    }

    @Override
    public Observable<ProductDetail> getProductDetail(String productCode, String language, int type, String sn) {
        // Besides the caller's four values the client also gets the fixed string "EvtaVo_Pro" in
        // the fourth position, the same value the order list, mini order list and code payment
        // calls pass.
        return orderClient.getProductDetail(productCode, language, type, "EvtaVo_Pro", sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PayInfo> getPayToken(String deviceSN,String productCode,String userId,int type,String itemId, String vin, String olsSn, String diagVersion  ) {
        // Two fixed values are appended after the caller's eight, "1" and then "EvtaVo_Pro"; their
        // position must line up with the client's parameter list.
        return orderClient.getPayToken(deviceSN,productCode,userId,type,itemId, vin,olsSn,diagVersion,"1", "EvtaVo_Pro")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PayInfo> paying(String paymentNumber, int paymentType, String receipt) {
        return orderClient.pay(paymentNumber,paymentType,receipt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<OrderInfo>> getOrderList(Long userId, int pages ) {
        // Paging uses the pages argument exactly as given; the repository adds no bounds check.
        return orderClient.getOrderList(  userId, pages,"EvtaVo_Pro")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<List<com.renvenix.data.beans.OrderInfo>>> getMiniOrderList(long userId, int page) {
        // Returns the BaseResult envelope unchanged, unlike getOrderList, so callers read status
        // and data from it themselves.
        return orderClient.getMiniOrderList(userId,page, "EvtaVo_Pro")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OrderInfo> getOrderInfo(String paymentId) {
        return orderClient.getOrderInfo(paymentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<com.renvenix.data.beans.OrderInfo> getOrderInfoMini(String orderNo) {
        return orderClient.getOrderInfoMini(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<OrderInfo> delOrder(String mTradeno) {
        return orderClient.delOrder(mTradeno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<Object>> delMiniOrder(String id, String serialNo, String userId) {

        return orderClient.delMiniOrder(id, serialNo,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PayInfo> payByCreditCard(String paymentNumber, String creditCardNumber, String creditCardCvv, String creditCardExpiry) {
        return orderClient.payByCreditCard(paymentNumber,creditCardNumber,creditCardCvv,creditCardExpiry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PayInfo> payByPayPal(String paymentNumber, String payer) {
        return orderClient.payByPayPal(paymentNumber,payer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MessageBean> payByTcode(String sn,String tcode){

        // Sends the device serial and code with the fixed "EvtaVo_Pro" value; payByTcodeMini
        // instead passes imei, user name and email and no fixed value.
        return orderClient.tcodePay(sn,tcode, "EvtaVo_Pro")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<MessageBean> payByTcodeMini(String sn,String tcode,String imei,String userName,String email){

        return orderClient.tcodePayMini(sn,tcode,imei,userName,email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<DeviceListBean>> getDeviceSnList(int type) {

        // The client lists all the account's devices; the type is not sent.
        return orderClient.getSnList().map(result -> result.getData().getList())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseResult<MessageBean>> checkDeviceTcode(String sn){

        // Unlike the code payment calls, the result keeps its BaseResult wrapper for the caller to
        // inspect.
        return orderClient.checkDeviceTcode(sn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
