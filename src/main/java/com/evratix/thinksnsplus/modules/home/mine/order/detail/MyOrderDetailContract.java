/*
 * Sets out the contract between the order detail screen and its presenter. The presenter loads an
 * order, starts PayPal, card-token or Tcode payment and deletes orders. It answers through the
 * view's callbacks for order data, pay token, PayPal URL, Tcode outcome and load failure.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.order.OrderInfo;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;

public interface MyOrderDetailContract {
    interface View extends IBaseView<Presenter> {

        void setOrderInfo(OrderInfo info);

        void setPayToken(PayInfo payInfo);

        void setPayPalURL(String url);

        /**
         * isSuccess picks the outcome; the view shows message only when the payment succeeded.
         */
        void tcodePayState(boolean isSuccess, String message);

        void loadAllError();
    }

    interface Presenter extends IBasePresenter {

        // 获取订单详情
        void getOrderInfo(String device_id);

        void paying(String orderID, final int payType, String totalPrice);

        // 获取支付token
        void getPayToken(String orderID, String cardNo, String cardCvv, int cardType, String cardExp, String mon, String email, String phone);

        // PayPal支付
        void payByPayPal(String orderID);

        //使用Tcode支付
        void tcodePay(String orderID, String tcode);

        void delOrder(String orderID);

    }

}
