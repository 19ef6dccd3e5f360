/*
 * The presenter's changUserInfo takes the update parameters and a flag for whether a head icon is
 * involved. The view receives an int state plus a message for the user-info change and for the
 * head-icon upload, each through its own callback.
 */
package com.evratix.thinksnsplus.modules.register.gender;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;

public interface ChooseGenderContract {
    interface View extends IBaseView<Presenter> {
        void setChangeUserInfoState(int changeUserInfoState, String message);

        void setUpLoadHeadIconState(int upLoadState, String message);
    }

    interface Presenter extends IBasePresenter {
        void changUserInfo(UpdateUserInfoTaskParams params, boolean isHeadIcon);
    }
}
