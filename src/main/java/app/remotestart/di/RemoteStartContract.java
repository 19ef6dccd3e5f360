/*
 * Pairs the screen's presenter and view interfaces. Each of the four presenter requests has one
 * view callback that receives its outcome: checkOrder goes to showCheckOrderResult,
 * getRemoteDiagnoseCode to showRemoteCode, makeSaleOrder to showMakeSaleOrderResult and
 * ifBuyDevice to showIfBuyResult.
 */
package app.remotestart.di;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.IfBuyBean;
import com.evratix.thinksnsplus.data.beans.MessageResponse;

public interface RemoteStartContract {
    interface Marker {}

    interface Presenter extends IBasePresenter {
        /**
         * The parameter order differs between these methods, with vin or deviceSn first, so
         * callers must follow each signature separately.
         */
        void checkOrder(String vin, String deviceSn, String carBrand, String carYear, String carModel);
        void getRemoteDiagnoseCode(String deviceSn, String vin, String carBrand, String carStyle, String carYear);
        void makeSaleOrder(String days, String vin, String deviceSn, String carBrand, String carYear, String carModel);
        void ifBuyDevice(String deviceSn, String carBrand, String vin);
    }

    interface View2 extends IBaseView<RemoteStartContract.Presenter> {
        /**
         * The presenter passes -1 here when it gets no code.
         */
        void showRemoteCode(int remoteCode);
        /**
         * Receives null after an exception, and the server message after a failure.
         */
        void showMakeSaleOrderResult(String result);
        void showCheckOrderResult(MessageResponse response);
        void showIfBuyResult(IfBuyBean bean);
    }
}
