/*
 * Pairs a view with its presenter type; both only extend the base view and presenter.
 */
package com.evratix.thinksnsplus.modules.q_a.qa_main.qa_topiclist;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface QATopicListConstact {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
