/*
 * Names the calls for changing the avatar. The presenter uploads from a file path, updates user
 * fields from a map along with an avatar status, and reads a user by id. The view hears the
 * upload's state along with a task id.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.HashMap;

public interface HeadPortraitViewContract {
    interface View extends IBaseView<Presenter> {
        void setUpLoadHeadIconState(int upLoadState, int taskId);
    }

    interface Presenter extends IBasePresenter {
        void changeUserHeadIcon(String filePath);

        void updateUserInfo(HashMap<String, String> userInfos, int avatarStatus);

        UserInfoBean getCurrentUser(long userId);
    }
}
