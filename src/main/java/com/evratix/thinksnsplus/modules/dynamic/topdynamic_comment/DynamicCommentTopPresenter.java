/*
 * Drives pinning a comment on a dynamic to the top for a paid number of hours. topDynamicComment
 * checks the amount the view reports and the user's balance, then sends the request through the
 * repository and reports loading, success or error back to the view. getBalance reads the
 * signed-in user's currency sum from local storage.
 */
package com.evratix.thinksnsplus.modules.dynamic.topdynamic_comment;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.fenrerix.video.R;

import javax.inject.Inject;

public class DynamicCommentTopPresenter extends BasePresenter2<DynamicCommentTopContract.View> implements DynamicCommentTopContract.Presenter {
    @Inject
    BaseDynamicRepository dynamicRepository;

    @Inject
    public DynamicCommentTopPresenter(DynamicCommentTopContract.View rootView) {
        super(rootView);
    }

    @Override
    public void topDynamicComment(long dynamic_id, long comment_id, double rewards_amount, int hours) {
        // A fractional amount fails this check, e.g. 2.5 against its cast 2, and shows the
        // instructions popup instead of sending anything. The balance check runs only for whole
        // amounts.
        if (mRootView.getInputMoney() != (int) mRootView.getInputMoney()) {
            mRootView.initStickTopInstructionsPop();
            return;
        } else if (mRootView.insufficientBalance()) {
            mRootView.gotoRecharge();
            return;
        }
        // The product is negative only when exactly one id is negative, and then the method
        // returns without telling the view.
        if (dynamic_id * comment_id <0){
            return;
        }
        // The amount sent is the per-hour reward times the hours, e.g. 5 × 3 = 15, and hours is
        // also passed on its own.
        addSubscrebe(dynamicRepository.commentStickTop(dynamic_id,comment_id,rewards_amount*hours,hours,null)
                .doOnSubscribe(() -> {
                    mRootView.showSnackLoadingMessage(mContext.getString(R.string.apply_doing));
                })
                .subscribe(new ResponseSubscriber<BaseJsonV2<Integer>>() {
                    @Override
                    protected void onSuccess(BaseJsonV2<Integer> data) {
                        // Only the first server message is shown; topSuccess then lets the view
                        // react to the finished pin.
                        mRootView.showSnackSuccessMessage(data.getMessage().get(0));
                        mRootView.topSuccess();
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
                })
        );
    }

    @Override
    public long getBalance() {
        AuthBean authBean = AppApplication.getAuthBean();
        if (authBean != null) {
            UserInfoBean userInfoBean = mLocalDataSource.getUserInfo(authBean.getUser_id());
            if (userInfoBean != null) {
                // A missing currency record counts as a zero balance, as do a missing login and a
                // missing user record.
                return userInfoBean.getCurrency() == null ? 0 : userInfoBean.getCurrency().getSum();
            }
        }
        return 0L;
    }
}
