/*
 * Pairs the pin screen with a presenter that requests the pin.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface StickTopContract {
    interface View extends IBaseView<Presenter> {
        /** The resource is pinned: the screen closes. */
        void topSuccess();
    }

    interface Presenter extends IBasePresenter {
        /**
         * type and id name the resource, amount is per day, and day is how many days, as the
         * fragment passes them.
         */
        void stickTop(String type, Long id, long amount, int day);
    }
}
