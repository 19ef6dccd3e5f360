/*
 * Declares an empty view and presenter pair for the choose-bind screen, adding nothing to the base
 * MVP interfaces.
 */
package com.evratix.thinksnsplus.modules.third_platform.choose_bind;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface ChooseBindContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
