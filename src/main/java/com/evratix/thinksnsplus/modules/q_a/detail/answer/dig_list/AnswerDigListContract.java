/*
 * Names one presenter call, handleFollowUser, which takes a user and that user's position in the
 * list; the view adds nothing to its base.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer.dig_list;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

public interface AnswerDigListContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        void handleFollowUser(int position, UserInfoBean userInfoBean);
    }
}
