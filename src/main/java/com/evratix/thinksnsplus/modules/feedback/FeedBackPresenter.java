/*
 * Presenter for the feedback screen. It sends the feedback text with the local user id through the
 * injected SystemRepository, and it reports loading, success, server failure and exceptions to the
 * view as snack messages.
 */
package com.evratix.thinksnsplus.modules.feedback;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.utils.CommonUtils;
import com.fenrerix.video.R;

import javax.inject.Inject;

public class FeedBackPresenter extends BasePresenter2<FeedBackContract.View>
        implements FeedBackContract.Presenter{


    @Inject
    public FeedBackPresenter(FeedBackContract.View rootView) {
        super(rootView);
    }



    @Override
    public void submitFeedBack(String body, String contact) {

        long userId = CommonUtils.getLocalMarkByUserID();

        // doOnSubscribe shows the loading message as soon as the request is subscribed, so it
        // appears before any result callback; the subscription is handed to addSubscrebe.
        addSubscrebe(mSystemRepository.systemFeedback(body, userId)
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(R.string.feed_back_ing)))
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.feed_back_success));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Calls super first so ResponseSubscriber's own handling runs, then shows
                        // the server's message text unchanged.
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable e) {
                        // Exceptions show a fixed failure string, not the exception's text.
                        super.onException(e);
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.feed_back_failed));
                    }
                }));

    }


}
