/*
 * Parses the typed amount and asks FeeRepository to create a recharge order. The created order
 * goes back to the view through onRechargeOrdered. Server failures show the server's message, and
 * exceptions show a generic network error. The subscription is registered with the presenter.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import javax.inject.Inject;

import app.di.component.BaseSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Orders a recharge through the fee repository; payment is the server's, so the order is left
 * unpaid and the balance waits for it.
 */
public class IntegrationRechargePresenter extends BasePresenter2<IntegrationRechargeContract.View>
        implements IntegrationRechargeContract.Presenter {
    FeeRepository mFeeRepository;
    UserRepository2 mUserRepository2;

    @Inject
    public IntegrationRechargePresenter(IntegrationRechargeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void recharge(String amount) {
        // The amount must not be null, since trim is called on it.
        long value;
        try {
            // Spaces around the number are ignored, so " 30 " parses as 30. A minus sign is
            // accepted, so "-5" stays -5.
            value = Long.parseLong(amount.trim());
        } catch (NumberFormatException notANumber) {
            // Empty text or non-integer text such as "3.5" becomes 0, and 0 is still sent to the
            // repository.
            value = 0;
        }
        mFeeRepository.recharge(value).subscribe(new BaseSubscriber<RechargeSuccessBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is handed to the presenter so the request is disposed with its
                // others.
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(RechargeSuccessBean recharge) {
                mRootView.onRechargeOrdered(recharge);
            }

            @Override
            public void onFailure(String message, int code) {
                // The base handling runs first, then the server's message is shown.
                super.onFailure(message, code);
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                // Exceptions show the app's network-error string, not the throwable's text.
                mRootView.showSnackErrorMessage(mContext.getString(com.fenrerix.video.R.string.err_net_not_work));
            }
        });
    }
}
