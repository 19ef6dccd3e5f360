/*
 * Empty MVP pair: a view typed to its presenter, with nothing beyond the base interfaces.
 */
package com.evratix.thinksnsplus.modules.register2.option;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface RegisterOptionContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
