/*
 * The view supplies the current user and has initPasswordResult for a success flag; the
 * presenter's initPassword takes the old and the new password.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

public interface InitPasswordContract {
    interface View extends IBaseView<Presenter> {
        UserInfoBean getCurrentUser();

        void initPasswordResult(boolean isSuccess);
    }

    interface Presenter extends IBasePresenter {
        void initPassword(String oldPassword, String newPassword);
    }
}
