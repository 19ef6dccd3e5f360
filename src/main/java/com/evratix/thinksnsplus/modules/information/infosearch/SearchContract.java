/*
 * Pairs the news search view with its presenter; neither adds methods to the base MVP interfaces.
 */
package com.evratix.thinksnsplus.modules.information.infosearch;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface SearchContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
