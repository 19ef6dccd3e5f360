/*
 * Names the calls for the editor. The presenter publishes either a question, with subject and
 * body, or an answer to a question id, each with an anonymity flag. The view is then told of the
 * published question or answer.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.detail;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.AnswerInfoBean;
import com.evratix.thinksnsplus.data.beans.qa.QAListInfoBean;

public interface EditeQuestionDetailContract {
    interface View extends IBaseView<Presenter> {
        void publishQuestionSuccess(QAListInfoBean question);

        void publishAnswerSuccess(AnswerInfoBean answer);
    }

    interface Presenter extends IBasePresenter {
        void publishQuestion(String subject, String body, boolean anonymity);

        void publishAnswer(Long questionId, String body, boolean anonymity);
    }
}
