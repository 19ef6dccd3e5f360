/*
 * Splits the post page into a view that receives a post with its comments, and a presenter asked
 * for them by circle and post id.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.post;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CirclePostCommentBean;
import com.evratix.thinksnsplus.data.beans.CirclePostListBean;

import java.util.List;

public interface CirclePostDetailContract {
    interface View extends IBaseView<Presenter> {
        /**
         * The post and its comments arrive together in one call.
         */
        void setPostDetail(CirclePostListBean post, List<CirclePostCommentBean> comments);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The answer arrives through setPostDetail.
         */
        void requestPostDetail(Long circleId, Long postId);
    }
}
