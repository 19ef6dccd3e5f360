/*
 * Each publish call subscribes once to the repository's result and hands the subscription to the
 * base presenter as soon as it starts. On success the returned bean goes to the view's matching
 * callback, and on failure the message appears as a snack error.
 */
package com.evratix.thinksnsplus.modules.q_a.publish.detail;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.AnswerInfoBean;
import com.evratix.thinksnsplus.data.beans.qa.QAListInfoBean;
import com.evratix.thinksnsplus.data.source.local.BaseRepoModule;
import com.evratix.thinksnsplus.data.source.repository.CoverRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;

import app.di.component.BaseSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;

/** Publishes a question, or an answer to one, through the question-and-answer repository. */
public class EditeQuestionDetailPresenter extends BasePresenter2<EditeQuestionDetailContract.View>
        implements EditeQuestionDetailContract.Presenter {
    /**
     * These fields are package-visible so the generated members injector can assign them after
     * construction, and they stay null until it does; both publish calls read qaRepository.
     */
    CoverRepository coverRepository;
    QARepository qaRepository;
    BaseRepoModule baseRepoModule;

    public EditeQuestionDetailPresenter(EditeQuestionDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void publishQuestion(String subject, String body, boolean anonymity) {
        qaRepository.publishQuestion(subject, body, anonymity).subscribe(new BaseSubscriber<QAListInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is registered with the base presenter at subscribe time, before
                // any result can arrive.
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(QAListInfoBean data) {
                mRootView.publishQuestionSuccess(data);
            }

            @Override
            public void onFailure(String message, int code) {
                // Only the message reaches the view; the error code is not used.
                mRootView.showSnackErrorMessage(message);
            }
        });
    }

    @Override
    public void publishAnswer(Long questionId, String body, boolean anonymity) {
        qaRepository.publishAnswer(questionId, body, anonymity).subscribe(new BaseSubscriber<AnswerInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(AnswerInfoBean data) {
                mRootView.publishAnswerSuccess(data);
            }

            @Override
            public void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }
        });
    }
}
