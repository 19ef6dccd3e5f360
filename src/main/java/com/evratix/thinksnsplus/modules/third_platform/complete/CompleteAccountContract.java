/*
 * Declares an empty view and presenter pair for the complete-account screen, adding nothing to the
 * base MVP interfaces.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface CompleteAccountContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
