package com.evratix.thinksnsplus.modules.feedback;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Contract for sending feedback: the presenter takes the content and contact text, and the view
 * adds nothing.
 */
public interface FeedBackContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        void submitFeedBack(String content, String contact);
    }
}
