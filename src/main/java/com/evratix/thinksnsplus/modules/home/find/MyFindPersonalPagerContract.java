/*
 * Pairs a personal-page view with its presenter: the presenter loads a user by key and handles
 * follow actions, then reports user data, follow state or error states back to the view.
 */
package com.evratix.thinksnsplus.modules.home.find;

import com.hyphenate.easeui.bean.ChatUserInfoBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

/**
 * 个人主页约定类
 */
public interface MyFindPersonalPagerContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 设置个人主页信息
         */
        void setHeaderUserInfo(UserInfoBean userInfoBean);

        void setFollowState(UserInfoBean userInfoBean);

        void showErrorTips(String tipsMessage);

        void loadAllError();

        void loadNobodyOrDeleted();
    }

    interface Presenter extends IBasePresenter {

        /**
         * check current user info
         */
        void getCurrentUserInfo(Object userKey);

        void handleFollow(UserInfoBean userInfoBean);

        /**
         * Returns the list directly to the caller rather than through a view callback, unlike the
         * other presenter methods.
         */
        List<ChatUserInfoBean> getChatUserList(UserInfoBean userInfoBean);
    }
}
