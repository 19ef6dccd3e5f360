/*
 * Pairs the at screen's view and presenter; neither adds a call to IBaseView or IBasePresenter.
 */
package com.evratix.thinksnsplus.modules.home.message.messageat;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface MessageAtContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
