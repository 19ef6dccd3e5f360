/*
 * Contract whose presenter takes a post id, which may be null because it is a Long, and an int
 * time value; the view adds nothing.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface DynamicCommentTollContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        void setDynamicCommentToll(Long currentDynamicId, int time);
    }
}
