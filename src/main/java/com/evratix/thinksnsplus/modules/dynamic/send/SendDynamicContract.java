/*
 * The editor view and its presenter: the presenter posts a feed, and the view is told when that
 * worked.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.Letter;

public interface SendDynamicContract {
    interface View extends IBaseView<Presenter> {
        /** The feed is posted: the screen closes. */
        void sendDynamicSuccess();
    }

    interface Presenter extends IBasePresenter {
        /**
         * forward and topicId may be null.
         */
        void sendDynamic(String title, String content, Letter forward, Long topicId);
    }
}
