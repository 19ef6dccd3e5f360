/*
 * Pairs the black box view and presenter: checkOrder on the presenter takes five strings, and the
 * view receives the outcome through showOrderResult; Model declares no methods.
 */
package diagnose.blackbox.di;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.MessageResponse;

public interface BlackBoxMainContract {
    interface View2 extends IBaseView<Presenter> {

        void showOrderResult(MessageResponse messageResponse);
    }

    interface Model {
    }

    interface Presenter extends IBasePresenter {
        void checkOrder(String vin, String device_sn, String car_brand, String car_year, String car_model);
    }
}
