/*
 * Pairs the bind-old-account view and presenter: bindAccount takes a ThridInfoBean plus phone and
 * account strings, and the view shows logging-in progress, the login state or an error message.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;

public interface BindOldAccountContract {
    interface View extends IBaseView<Presenter> {
        void setLogining();

        void setLoginState(boolean loginState);

        void showErrorTips(String message);
    }

    interface Presenter extends IBasePresenter {
        void bindAccount(ThridInfoBean thridInfoBean, String phone, String account);
    }
}
