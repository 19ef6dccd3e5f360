/*
 * Pairs the bill list screen with a presenter that pages RechargeSuccessBean records. The view
 * reports which bill type to list.
 */
package com.evratix.thinksnsplus.modules.wallet.bill;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;

public interface BillContract {
    interface View extends ITSListView<RechargeSuccessBean, Presenter> {
        Integer getBillType();
    }

    interface Presenter extends ITSListPresenter<RechargeSuccessBean> {
    }
}
