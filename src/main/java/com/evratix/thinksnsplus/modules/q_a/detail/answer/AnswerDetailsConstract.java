/*
 * Names the calls for the answer detail page: the presenter fetches an answer by id and hands the
 * result to the view to show.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.AnswerInfoBean;

public interface AnswerDetailsConstract {
    interface View extends IBaseView<Presenter> {
        void setAnswerDetail(AnswerInfoBean answer);
    }

    interface Presenter extends IBasePresenter {
        void requestAnswerDetail(Long answerId);
    }
}
