/*
 * Parses the typed amount and asks FeeRepository to withdraw it. The wallet that comes back goes
 * to the view through onWithdrawn. Server failures show the server's message, and exceptions show
 * a network error.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.WalletBean;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;

import javax.inject.Inject;

import app.di.component.BaseSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Withdraws from the balance through the fee repository; the server refuses more than the balance.
 */
public class IntegrationWithdrawalsPresenter extends BasePresenter2<IntegrationWithdrawalsContract.View>
        implements IntegrationWithdrawalsContract.Presenter {
    /**
     * The repository comes in by field injection, and the view comes in through the constructor.
     */
    @Inject
    FeeRepository feeRepository;

    @Inject
    public IntegrationWithdrawalsPresenter(IntegrationWithdrawalsContract.View rootView) {
        super(rootView);
    }

    @Override
    public void withdraw(String amount) {
        // The amount must not be null, since trim is called on it. " 40 " parses as 40.
        long value;
        try {
            value = Long.parseLong(amount.trim());
        } catch (NumberFormatException notANumber) {
            // Empty text or non-integer text such as "2.5" becomes 0, and 0 is still sent to the
            // repository.
            value = 0;
        }
        feeRepository.withdraw(value).subscribe(new BaseSubscriber<WalletBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is registered so the request is disposed with the presenter's
                // other subscriptions.
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(WalletBean wallet) {
                mRootView.onWithdrawn(wallet);
            }

            @Override
            public void onFailure(String message, int code) {
                super.onFailure(message, code);
                // The server's refusal message, such as one for too large an amount, is shown
                // after the base handling.
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                // Exceptions show the network-error string, not the throwable's text.
                mRootView.showSnackErrorMessage(mContext.getString(com.fenrerix.video.R.string.err_net_not_work));
            }
        });
    }
}
