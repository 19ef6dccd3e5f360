/*
 * Sends the request that sets comment tolls on a dynamic and reports the outcome to the view.
 * setDynamicCommentToll subscribes to the repository call and shows a loading snack when the
 * subscription starts. It then shows a success, failure or exception message. The subscription is
 * handed to addSubscrebe.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.DynamicCommentToll;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Inject;

public class DynamicCommentTollPresenter extends BasePresenter2<DynamicCommentTollContract.View> implements DynamicCommentTollContract.Presenter {
    @Inject
    BaseDynamicRepository dynamicRepository;

    @Inject
    public DynamicCommentTollPresenter(DynamicCommentTollContract.View rootView) {
        super(rootView);
    }

    @Override
    public void setDynamicCommentToll(Long currentDynamicId, int time) {
        // currentDynamicId and time go to the repository unchanged; doOnSubscribe shows the
        // loading message as soon as the subscription starts.
        addSubscrebe(dynamicRepository.setDynamicCommentToll(currentDynamicId, time)
                .doOnSubscribe(() -> mRootView.showSnackLoadingMessage(mContext.getString(com.fenrerix.video.R.string.apply_doing)))
                .subscribe(new ResponseSubscriber<DynamicCommentToll>() {

                    @Override
                    protected void onSuccess(DynamicCommentToll dynamic) {
                        mRootView.showSnackSuccessMessage(mContext.getString(com.fenrerix.video.R.string.dynamic_comment_toll_success));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable e) {
                        super.onException(e);
                        mRootView.showSnackErrorMessage(e.getMessage());
                    }
                }));
    }
}
