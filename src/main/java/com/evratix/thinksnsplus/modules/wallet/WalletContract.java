/*
 * Pairs the wallet view with its presenter. Neither side adds methods to the base contracts.
 */
package com.evratix.thinksnsplus.modules.wallet;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface WalletContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
