/*
 * Names the calls for the question detail page: the presenter fetches a question by id, and the
 * view receives the question together with its list of answers in one call.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.question;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.AnswerInfoBean;
import com.evratix.thinksnsplus.data.beans.qa.QAListInfoBean;

import java.util.List;

public interface QuestionDetailContract {
    interface View extends IBaseView<Presenter> {
        void setQuestionDetail(QAListInfoBean question, List<AnswerInfoBean> answers);
    }

    interface Presenter extends IBasePresenter {
        void requestQuestionDetail(Long questionId);
    }
}
