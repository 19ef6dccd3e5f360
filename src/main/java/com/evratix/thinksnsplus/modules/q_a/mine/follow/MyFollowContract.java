/*
 * Declares the view and presenter types for the follow list; neither adds a method to its base.
 */
package com.evratix.thinksnsplus.modules.q_a.mine.follow;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface MyFollowContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
