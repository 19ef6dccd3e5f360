/*
 * Pairs a view interface with a presenter interface for the vehicle purchase screen: the
 * presenter's payment and product requests report their results through the view callbacks. In the
 * presenter in this document, each request ends in one view call, either a success callback,
 * payFailed or showProductError.
 */
package app.ui.vehiclepurchase;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.order.ProductDetail;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;

public interface VehiclePurchaseContract
{
    interface View2 extends IBaseView<Presenter>
    {
        void showPayToken(String payToken);

        void showPayInfo(PayInfo payInfo);

        /**
         * Signals that loading product detail failed; no message or code is passed along.
         */
        void showProductError();

        void  onTcodePaySuccess(boolean success, String message);

        void showProductDetail(ProductDetail productDetail);

        void paySuccess();

        void payFailed(String error);

    }

    interface Presenter extends IBasePresenter
    {
        void  payByTcode(String order_no, String tcode);

        void  payByPaypal(String order_no);

        void getPayToken(String order_no, String vin, String device_sn,  int productType, String product_time, String car_make, String car_model, String car_year);

        void getProductDetail(String vin, String device_sn, int type, String software_package_id);

        SystemConfigBean getSystemConfigBean();

        void paying(String order_no, int type, String nonce);


    }
}
