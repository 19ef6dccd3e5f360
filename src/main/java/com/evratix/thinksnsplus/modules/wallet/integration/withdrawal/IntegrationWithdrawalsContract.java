package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.WalletBean;

public interface IntegrationWithdrawalsContract {
    interface View extends IBaseView<Presenter> {
        /** The balance left after the withdrawal. */
        void onWithdrawn(WalletBean wallet);
    }

    interface Presenter extends IBasePresenter {
        /** Withdraws amount (as typed) from the balance. */
        void withdraw(String amount);
    }
}
