/*
 * Pairs the view and presenter for the mini order-detail screen. The presenter loads or deletes an
 * order by id and drives the payment steps. It reports back through the view's callbacks for order
 * info, pay token, PayPal URL and load errors.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import com.renvenix.data.beans.OrderInfo;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;

public interface MyOrderDetailMiniContract {

    interface View extends IBaseView<Presenter> {
        void loadAllError();

        void setOrderInfo(OrderInfo orderInfo);

        void setPayToken(PayInfo data);

        void setPayPalURL(String url);
    }

    interface Presenter extends IBasePresenter {
        void getOrderInfo(String orderId);
        void delOrder(String orderId);

        /**
         * Callers must keep the argument order. Seven of the eight parameters are strings, so
         * swapping two of them still compiles.
         */
        void getPayToken(String token, String payType, String countryName, int goodsId, String goodsName, String itemNumber, String username, String email);
        void paying(String itemNumber,int action,String tradeNo);
        void payByPayPal(String id);
    }
}
