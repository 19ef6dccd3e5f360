/*
 * Pairs the reward view with its presenter. Neither side adds methods to the base contracts.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface RewardContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
