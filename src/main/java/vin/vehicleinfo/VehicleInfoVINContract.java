/*
 * Pairs the VIN screen's presenter requests with view callbacks: each Presenter method has a View2
 * method that receives its outcome. In VehicleInfoVINPresenter, that outcome is the result, null,
 * or just the failure message.
 */
package vin.vehicleinfo;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;

public interface VehicleInfoVINContract {

    interface View2 extends IBaseView<Presenter> {

        void showOrderResult(MessageResponse result);

        void showIfBuyResult(IfBuyBean result);

        void showSaleOrderResult(String message);
    }

    interface Presenter extends IBasePresenter {
        void checkOrder(String vin, String deviceNo, String carBrand, String calYear, String carModel);

        void makeSaleOrder(String days, String vin, String deviceNo, String carBrand, String calYear, String carModel);

        void ifBuyDevice(String deviceNo, String carBrand, String vin);

    }

    interface Placeholder{

    }

}
