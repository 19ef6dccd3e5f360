/*
 * Pairs a view typed by this presenter with a presenter that declares nothing beyond
 * IBasePresenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface MyFriendsListContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
