/*
 * The presenter gets an onStart hook and a boolean check of a user name and password pair; the
 * view adds nothing.
 */
package com.evratix.thinksnsplus.modules.register2.namepwd;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface RegisterNamePwdContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        void onStart();

        boolean checkNamePwdAllow(String userName, String password);
    }
}
