/*
 * Pairs the group screen's view and presenter; neither adds a call to its base interface.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface MessageGroupContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
