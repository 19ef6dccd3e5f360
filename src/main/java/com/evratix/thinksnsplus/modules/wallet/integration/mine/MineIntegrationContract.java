package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface MineIntegrationContract {
    interface View extends IBaseView<Presenter> {
        /** Shows the wallet's balance. */
        void updateBalance(long balance);
    }

    interface Presenter extends IBasePresenter {
        /** Asks the server for the signed-in user's balance. */
        void requestBalance();
    }
}
