/*
 * Runs a credit-card payment for the credit-card screen and reports the result to its view.
 * payByCreditCard picks one of two backends from ApplicationConfig.isDriver(), subscribes to the
 * stream that backend returns, and turns each outcome into one paySuccess or payFail call on
 * mRootView. Both repository fields are set by field injection after the constructor returns, so
 * payByCreditCard relies on the injector having run first.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.creditcard;

import com.renvenix.data.api2.RemoteRepository;
import com.evratix.common.config.ApplicationConfig;
import com.evratix.common.utils.log.LogUtil;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.pay.PayInfo;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.renvenix.data.beans.BaseResult;
import com.fenrerix.video.R;

import java.net.UnknownHostException;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe 信用卡支付
 */

public class CreditCardPresenter extends BasePresenter2<CreditCardContract.View> implements CreditCardContract.Presenter {

    /**
     * Used only on the driver branch; null until CreditCardPresenter_MembersInjector fills it.
     */
    @Inject
    PayRepository payRepository;

    @Inject
    RemoteRepository remoteRepository;

    /**
     * The view is the only constructor input; CreditCardPresenter_Factory supplies it and then
     * runs the members injector on the new instance.
     */
    @Inject
    public CreditCardPresenter(CreditCardContract.View rootView) {
        super(rootView);
    }


    @Override
    public void payByCreditCard(String cardNumber, String month, String year, String cvc) {
        // Both branches assign the result of subscribe, so this null never reaches addSubscrebe.
        Subscription subscription = null;
        // Non-driver accounts pay through the remote repository, driver accounts through the pay repository
        if (!ApplicationConfig.isDriver()) {
            // Sends the logged-in user's Cc and GoloToken along with the four card fields
            // unchanged; the work runs on the io scheduler and the callbacks below run on the
            // Android main thread, where the view can be updated.
            subscription = remoteRepository.uploadInfo(AppApplication.getLoginInfo().getCc(), AppApplication.getLoginInfo().getGoloToken(),cardNumber,month,year,cvc)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseSubscriber<BaseResult<Object>>() {
                        @Override
                        protected void onSuccess(BaseResult<Object> payInfo) {

                            // The response body is not read; any success result counts as a
                            // completed payment.
                            mRootView.paySuccess("");
                        }


                        @Override
                        protected void onFailure(String message,int code) {
                            LogUtil.d("devuser", "onFailure  message == " + message);
                            // The message from the failed response goes to the view as it is; the
                            // code argument is not used.
                            mRootView.payFail(message);

                        }
                        @Override
                        protected void onException(Throwable ex) {
                            super.onException(ex);
                            LogUtil.d("devuser", "onException  message == " + ex.getMessage());
                            // A host that cannot be resolved is shown as the localized no-network
                            // string, read through mContext, the Application set by the members
                            // injector; any other exception shows its own message.
                            if (ex instanceof UnknownHostException) {
                                mRootView.payFail(mContext.getResources().getString(R.string.err_net_not_work));
                            } else {
                                mRootView.payFail(ex.getMessage());
                            }
                        }
                    });
        } else {
            // No subscribeOn or observeOn is applied on this branch, so the callbacks run on
            // whatever thread the stream from PayRepository.payByCreditCard uses.
            subscription = payRepository.payByCreditCard(cardNumber, month, year, cvc)
                    .subscribe(new ResponseSubscriber<PayInfo>() {


                        @Override
                        protected void onSuccess(PayInfo payInfo) {
                            LogUtil.d("devuser", "payInfo == " + payInfo);

                            mRootView.paySuccess("");
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            // Unlike the other branch, the base failure handling runs here before
                            // the view is told.
                            super.onFailure(message, code);
                            LogUtil.d("devuser", "onFailure  message == " + message);
                            mRootView.payFail(message);
                        }

                        @Override
                        protected void onException(Throwable ex) {
                            super.onException(ex);
                            LogUtil.d("devuser", "onException  message == " + ex.getMessage());
                            if (ex instanceof UnknownHostException) {
                                mRootView.payFail(mContext.getResources().getString(R.string.err_net_not_work));
                            } else {
                                mRootView.payFail(ex.getMessage());
                            }
                        }
                    });
        }

        // Called once per payByCreditCard, so each payment attempt adds one subscription to the
        // base presenter.
        addSubscrebe(subscription);

    }

}
