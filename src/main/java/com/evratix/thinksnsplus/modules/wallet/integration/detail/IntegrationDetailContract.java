package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessV2Bean;

public interface IntegrationDetailContract {
    interface View extends ITSListView<RechargeSuccessV2Bean, Presenter> {
        /** The orders' action to list (1 recharges, 2 withdrawals), or null for all. */
        Integer getMChooseType();

        /** The kind of bill to list, or null for all. */
        Integer getBillType();

        /** Shows the wallet's balance. */
        void updateBalance(String balance);
    }

    interface Presenter extends ITSListPresenter<RechargeSuccessV2Bean> {
        /** Reads the signed-in user (with the wallet) and shows the balance. */
        void updateUserInfo();
    }
}
