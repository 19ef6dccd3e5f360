package com.evratix.thinksnsplus.modules.home;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Empty contract that pairs the home view and presenter; nothing is added to the base interfaces.
 */
public interface HomeContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
