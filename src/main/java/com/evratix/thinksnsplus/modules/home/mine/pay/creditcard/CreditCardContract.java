/*
 * Pairs the credit card payment view and presenter: payByCreditCard takes an order number and card
 * details, and the result comes back to the view through payFail or paySuccess.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.creditcard;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface CreditCardContract {

    interface View extends IBaseView<Presenter> {
        void payFail(String error);
        void paySuccess(String message);
    }

    interface Presenter extends IBasePresenter {
        void payByCreditCard(String orderNo, String cardNumber, String expiryDateCC, String cvv, String year, String month);
    }
}
