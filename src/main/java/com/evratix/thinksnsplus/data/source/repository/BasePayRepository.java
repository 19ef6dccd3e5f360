package com.evratix.thinksnsplus.data.source.repository;

import com.renvenix.data.beans.BaseResult;
import com.evratix.thinksnsplus.data.beans.order.OrderInfo;
import com.evratix.thinksnsplus.data.beans.order.ProductDetail;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Payment and order operations. Each call returns a Observable stream rather than a value, so callers get
 * results through that type. Mini methods return renvenix beans, some wrapped in BaseResult.
 */
public interface BasePayRepository {
    Observable<ProductDetail> getProductDetail(String token, String deviceId, int type, String productSn);

    /**
     * totalAmount is passed as a String, not a number.
     */
    Observable<PayInfo> getPayToken(String userId, String orderSn, String description, int payType, String totalAmount, String currency, String accesstoken, String deviceId);

    Observable<PayInfo> paying(String orderSn, int type, String way);

    Observable<PayInfo> payByPayPal(String orderSn, String paymentId);

    Observable<PayInfo> payByCreditCard(String orderSn, String cardNo, String expiredDate, String cvv);

    Observable<OrderInfo> getOrderInfo(String orderInfoId);

    Observable<com.renvenix.data.beans.OrderInfo> getOrderInfoMini(String orderInfoId);

    /**
     * lastedId is a boxed Long here and a primitive long in getMiniOrderList, so only this method
     * can be passed null.
     */
    Observable<List<OrderInfo>> getOrderList(Long lastedId, int type);

    Observable<BaseResult<List<com.renvenix.data.beans.OrderInfo>>> getMiniOrderList(long lastedId, int type);

    Observable<OrderInfo> delOrder(String orderInfoId);

    Observable<BaseResult<Object>> delMiniOrder(String url, String orderInfoId, String userID);
}
