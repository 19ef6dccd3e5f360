/*
 * Loads the user's share code through UserRepository2 and reports it to the view. getCoupon
 * subscribes to repository.getShareCode() and registers the subscription with addSubscrebe from
 * the base presenter. A bean with a non-empty coupon number goes to getShareCodeSuceess. A null
 * bean, an empty coupon number, a failure response or an exception each ends in getShareCodeError.
 */
package com.evratix.thinksnsplus.modules.home.mine.sharecode;

import android.text.TextUtils;

import com.evratix.common.utils.log.LogUtil;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.ShareCodeBean;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import javax.inject.Inject;

public class MyShareCodePresenter extends BasePresenter2<MyShareCodeContract.View> implements MyShareCodeContract.Presenter {

    /**
     * Set by MyShareCodePresenter_MembersInjector after the constructor returns, so it is still
     * null inside the constructor. getCoupon works only on an injected presenter.
     */
    @Inject
    UserRepository2 repository;

    /**
     * 通过MVP模式建立,,在此获取到View的实例
     */
    @Inject
    public MyShareCodePresenter(MyShareCodeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getCoupon() {
        addSubscrebe(repository.getShareCode().subscribeWith(new ResponseSubscriber<ShareCodeBean>() {
            @Override
            protected void onSuccess(ShareCodeBean data) {
                LogUtil.d("zhangsan", "优惠码 == " + data);
                // TextUtils.isEmpty covers both null and length 0. For example, a bean whose
                // coupon number is null takes the error branch, just like a null bean.
                if (data != null && !TextUtils.isEmpty(data.getCoupon_no())) {
                    mRootView.getShareCodeSuceess(data.getCoupon_no());
                } else {
                    mRootView.getShareCodeError();
                }
            }

            @Override
            protected void onFailure(String message, int code) {
                // The base handler runs before the view is told about the error, and the log line
                // runs after the view callback.
                super.onFailure(message, code);
                mRootView.getShareCodeError();
                LogUtil.d("zhangsan", "onFailure  message == " + message + " code == " + code);

            }

            @Override
            protected void onException(Throwable t) {
                // Unlike onFailure, the log line here comes before the view callback. Both paths
                // call super first.
                super.onException(t);
                LogUtil.d("zhangsan", "onException  message == " + t.getMessage());
                mRootView.getShareCodeError();

            }
        }));
    }
}
