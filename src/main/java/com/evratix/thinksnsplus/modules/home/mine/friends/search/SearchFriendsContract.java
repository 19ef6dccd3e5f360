/*
 * Contract for a list screen of users. The view also supplies the typed keyword, and the presenter
 * keeps the base list behaviour for UserInfoBean rows.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

public interface SearchFriendsContract {
    interface View extends ITSListView<UserInfoBean, Presenter> {
        String getKeyWord();
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
    }
}
