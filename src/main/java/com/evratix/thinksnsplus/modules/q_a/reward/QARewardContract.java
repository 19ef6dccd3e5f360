/*
 * Empty view and presenter pair; the view is typed to this contract's presenter.
 */
package com.evratix.thinksnsplus.modules.q_a.reward;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface QARewardContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
