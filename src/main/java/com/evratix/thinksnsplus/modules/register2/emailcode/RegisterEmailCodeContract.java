/*
 * Email registration contract: the presenter checks an address, requests a code and registers,
 * while the view switches the code button between loading, countdown and enabled states, takes the
 * seconds left, and shows registering, the result and the way home.
 */
package com.evratix.thinksnsplus.modules.register2.emailcode;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.baseproject.base.SystemConfigBean;

public interface RegisterEmailCodeContract {
    interface View extends IBaseView<Presenter> {
        void setCodeLoadingStatus();

        void setCodeCountDownStatus();

        void setCodeCountDownTime(int second);

        void setCodeLoadEnable();

        void registerING();

        void registerResult(boolean registerResult);

        void goHome();
    }

    interface Presenter extends IBasePresenter {
        boolean checkEmail(String email);

        boolean checkEmailWithoutTips(String email);

        void getCode(String email);

        /**
         * userType and sex travel as plain ints; which values are accepted is left to the
         * implementing presenter.
         */
        void register(String nickname, String password, String email, String verifyCode, int userType, int sex);

        void release();

        SystemConfigBean getSystemConfigBean();
    }
}
