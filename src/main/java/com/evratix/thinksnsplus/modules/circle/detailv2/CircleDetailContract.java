/*
 * Splits the circle page into a view that receives the circle and its posts, and a presenter asked
 * for them by circle id.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CircleInfo;
import com.evratix.thinksnsplus.data.beans.CirclePostListBean;

import java.util.List;

public interface CircleDetailContract {
    interface View extends IBaseView<Presenter> {
        void setCircleInfo(CircleInfo circle);

        void setPosts(List<CirclePostListBean> posts);
    }

    /**
     * Declares no methods beyond its base.
     */
    interface ViewV2 extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        /**
         * The answer arrives through the view's setCircleInfo and setPosts.
         */
        void requestCircleDetail(Long circleId);
    }
}
