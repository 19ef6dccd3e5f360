/*
 * Names the calls between the forgotten-password screen and its presenter. The presenter sends a
 * code and resets the password, and it drives the send button and reports success back through the
 * view.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface FindPasswordContract {
    interface View extends IBaseView<Presenter> {
        void setVertifyCodeLoading(boolean isLoading);

        void setVertifyCodeBtEnabled(boolean isEnable);

        void setVertifyCodeBtText(String text);

        void findPasswordSuccess();
    }

    interface Presenter extends IBasePresenter {
        void getVertifyCode(String email);

        void findPassword(String email, String vertifyCode, String password, String confirmPassword);
    }
}
