/*
 * A view and presenter that declare nothing past IBaseView and IBasePresenter, the view typed by
 * this presenter.
 */
package com.evratix.thinksnsplus.modules.circle.pre;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface PreCircleContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
