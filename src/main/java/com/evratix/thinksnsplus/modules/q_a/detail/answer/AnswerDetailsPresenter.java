/*
 * Loads one answer for the detail page. requestAnswerDetail subscribes to the Q&A repository's
 * answer call and passes the result to the view's setAnswerDetail, or passes the failure message
 * to an error snack.
 */
package com.evratix.thinksnsplus.modules.q_a.detail.answer;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.AnswerInfoBean;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.local.MessageDataSource;
import com.evratix.thinksnsplus.data.source.local.UserInfoDataSource;
import com.evratix.thinksnsplus.data.source.repository.QARepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import app.di.component.BaseSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;

/** One answer, read from the question-and-answer repository for the detail page. */
public class AnswerDetailsPresenter extends BasePresenter2<AnswerDetailsConstract.View> implements AnswerDetailsConstract.Presenter {
    SharePolicy sharePolicy;
    UserRepository2 userRepository2;
    MessageDataSource messageDataSource;
    UserInfoDataSource userInfoDataSource;
    ConfigLocalSource configLocalSource;
    QARepository qaRepository;

    public AnswerDetailsPresenter(AnswerDetailsConstract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestAnswerDetail(Long answerId) {
        qaRepository.getAnswerDetail(answerId).subscribe(new BaseSubscriber<AnswerInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription goes to the base presenter's addSubscrebe as soon as it starts,
                // before any result arrives.
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(AnswerInfoBean data) {
                mRootView.setAnswerDetail(data);
            }

            @Override
            public void onFailure(String message, int code) {
                // A failure shows only a snack and setAnswerDetail is not called, so the page
                // keeps showing its empty view.
                mRootView.showSnackErrorMessage(message);
            }
        });
    }
}
