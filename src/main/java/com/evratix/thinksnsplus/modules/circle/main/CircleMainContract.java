/*
 * Declares a view, typed by this presenter, and a presenter that add nothing to IBaseView and
 * IBasePresenter.
 */
package com.evratix.thinksnsplus.modules.circle.main;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface CircleMainContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
