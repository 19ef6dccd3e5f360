package com.evratix.thinksnsplus.modules.follow_fans;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * List contract for a user's followers or followed users. The view supplies the page type and the
 * user id, and the presenter follows or unfollows the row at an index.
 */
public interface FollowFansListContract {
    interface View extends ITSListView<UserInfoBean, Presenter> {
        /** 0: the user's followers, 1: the users they follow. */
        int getPageType();

        /**
         * The user whose followers or followed list is shown.
         */
        long getUserId();
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
        void followUser(int index, UserInfoBean followFansBean);

        void cancleFollowUser(int index, UserInfoBean followFansBean);
    }
}
