/*
 * The methods through which the feed detail screen and its presenter talk: the view receives the
 * feed and its comments, and the presenter loads a feed, likes it and comments on it.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanV2;

import java.util.List;

public interface DynamicDetailContract {
    interface View extends IBaseView<Presenter> {
        void setDynamicDetail(DynamicDetailBeanV2 feed);

        void setComments(List<DynamicCommentBean> comments);
    }

    interface Presenter extends IBasePresenter {
        void requestDynamicDetail(Long feedId);

        /**
         * Nothing comes back directly; the presenter reloads the feed afterwards.
         */
        void handleLike(Long feedId);

        void sendComment(Long feedId, String content);
    }
}
