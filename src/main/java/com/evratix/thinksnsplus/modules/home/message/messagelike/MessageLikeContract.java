/*
 * Pairs the Like screen's view and presenter; neither adds a call to its base interface.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface MessageLikeContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
