/*
 * Defines the two-way contract between the purchase screen and its presenter. The view calls
 * Presenter to load a product, request a pay token, confirm a payment, pay through PayPal or with
 * a tcode, and read the system configuration. The presenter answers through View2 callbacks that
 * show the product, pay info, token and result, or report a failed load.
 */
package com.renvenix.diagnose.activity.purchase;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.order.ProductDetail;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;

public interface VehiclePurchaseContract {

    /**
     * Results come back asynchronously through View2 rather than as return values, except for
     * getSystemConfigBean.
     */
    interface Presenter extends IBasePresenter {
         /*获取商品信息*/
        void loadProductDetail(String productId, String productType, int currencyType, String version);
        /*获取付款信息*/
        void requestPayToken(String productId, String productType, String vin, int currencyType, String carMake, String carModel, String carYear, String serialNo);
        /*确认支付*/
        void confirmPayment(String orderNo, int purchaseSum, String payToken);
        /*支付*/
        void payWithPayPal(String orderNo);
        /*tcode支付*/
        void payWithTcode(String orderNo, String tcode);
        /*获取系统配置*/
        SystemConfigBean getSystemConfigBean();
    }

    /**
     * These callbacks are invoked from the presenter's subscribers when a request finishes, one
     * callback for each outcome.
     */
    interface View2 extends IBaseView<Presenter> {
        /*商品信息加载失败*/
        void onLoadFailed();
         /*显示商品详情*/
        void showProductDetail(ProductDetail demandDao);
        /*显示支付信息*/
        void showPayInfo(PayInfo payInfo);
        /*支付成功*/
        @Override
        void paySuccess();
        /*显示支付令牌*/
        void showPayToken(String payToken);
        /*显示支付结果*/
        void showPayResult(boolean isSuccess,String msg);
    }
}
