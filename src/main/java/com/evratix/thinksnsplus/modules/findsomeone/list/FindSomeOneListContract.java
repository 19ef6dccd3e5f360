package com.evratix.thinksnsplus.modules.findsomeone.list;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Contract for a list of users. The presenter follows or unfollows the user at a given list index
 * and answers handleTouristControl with a boolean; the view adds nothing.
 */
public interface FindSomeOneListContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        boolean handleTouristControl();

        void followUser(int index, UserInfoBean followFansBean);

        void cancleFollowUser(int index, UserInfoBean followFansBean);
    }
}
