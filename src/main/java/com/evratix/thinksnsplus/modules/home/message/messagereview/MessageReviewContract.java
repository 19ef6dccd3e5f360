/*
 * Pairs a view typed by this presenter with a presenter that adds nothing to the base interfaces.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereview;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface MessageReviewContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
