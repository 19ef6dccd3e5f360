package com.evratix.thinksnsplus.data.source.repository;

import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.OrderInfo1;
import com.evratix.thinksnsplus.data.beans.order.OrderInfo;
import com.evratix.thinksnsplus.data.beans.order.ProductDetail;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;

import java.util.List;

import q.c.a.c.g0;

/**
 * Payment and order operations. Each call returns a g0 stream rather than a value, so callers get
 * results through that type. Mini methods return renvenix beans, some wrapped in BaseResult.
 */
public interface BasePayRepository {
    g0<ProductDetail> getProductDetail(String token, String deviceId, int type, String productSn);

    /**
     * totalAmount is passed as a String, not a number.
     */
    g0<PayInfo> getPayToken(String userId, String orderSn, String description, int payType, String totalAmount, String currency, String accesstoken, String deviceId);

    g0<PayInfo> paying(String orderSn, int type, String way);

    g0<PayInfo> payByPayPal(String orderSn, String paymentId);

    g0<PayInfo> payByCreditCard(String orderSn, String cardNo, String expiredDate, String cvv);

    g0<OrderInfo> getOrderInfo(String orderInfoId);

    g0<OrderInfo1> getOrderInfoMini(String orderInfoId);

    /**
     * lastedId is a boxed Long here and a primitive long in getMiniOrderList, so only this method
     * can be passed null.
     */
    g0<List<OrderInfo>> getOrderList(Long lastedId, int type);

    g0<BaseResult<List<com.renvenix.data.beans.OrderInfo>>> getMiniOrderList(long lastedId, int type);

    g0<OrderInfo> delOrder(String orderInfoId);

    g0<BaseResult<Object>> delMiniOrder(String url, String orderInfoId, String userID);
}
