/*
 * Declares the view and presenter types for the change-password screen; neither adds a method to
 * its base.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface ChangePasswordContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
