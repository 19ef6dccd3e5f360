package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;

public interface IntegrationRechargeContract {
    interface View extends IBaseView<Presenter> {
        /** The recharge order the server made; it waits for payment. */
        void onRechargeOrdered(RechargeSuccessBean recharge);
    }

    interface Presenter extends IBasePresenter {
        /** Orders a recharge of amount (as typed). */
        void recharge(String amount);
    }
}
