/*
 * Binds a view to this presenter; no methods are added to either base interface.
 */
package com.evratix.thinksnsplus.modules.register;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface RegisterContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
