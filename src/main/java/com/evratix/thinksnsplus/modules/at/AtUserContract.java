/*
 * Joins the at-user list view and presenter on UserInfoBean rows; the view's only addition to the
 * list contract is the search keyword.
 */
package com.evratix.thinksnsplus.modules.at;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

public interface AtUserContract {
    interface View extends ITSListView<UserInfoBean, Presenter> {
        /** The name typed in the search field. */
        String getKeyWord();
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
    }
}
