/*
 * Declares the view and presenter types for the personal center; neither adds a method to its
 * base.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface PersonalCenterContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
