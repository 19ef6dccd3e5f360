/*
 * Defines the like list: the view tells the presenter which item was liked and refreshes a row
 * after a follow change.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.dig;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

public interface DigListContract {
    interface View extends ITSListView<BaseListBean, Presenter> {
        /**
         * One of the DigTypeEnum values, read from the arguments.
         */
        String getType();

        long getSourceId();

        /**
         * Redraws the row at position so it shows the new follow state.
         */
        void upDataFollowState(int position);
    }

    interface Presenter extends ITSListPresenter<BaseListBean> {
        void handleFollowUser(int position, UserInfoBean data);
    }
}
