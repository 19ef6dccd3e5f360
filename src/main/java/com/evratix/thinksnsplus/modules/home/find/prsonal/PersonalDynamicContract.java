/*
 * Empty view and presenter pair that adds nothing beyond the base MVP interfaces.
 */
package com.evratix.thinksnsplus.modules.home.find.prsonal;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface PersonalDynamicContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
