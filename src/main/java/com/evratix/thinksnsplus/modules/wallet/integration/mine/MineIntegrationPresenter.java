/*
 * Reads the balance from FeeRepository and pushes it to the view through updateBalance. A server
 * failure shows the server's message in a snackbar. An exception shows a generic network error
 * instead. The subscription is registered with the presenter so it is tracked with its others.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.data.beans.WalletBean;
import com.evratix.thinksnsplus.data.source.local.ConfigLocalSource;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;

import javax.inject.Inject;

import app.di.component.BaseSubscriber;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The wallet's balance, read from the server through the fee repository.
 */
public class MineIntegrationPresenter extends BasePresenter2<MineIntegrationContract.View>
        implements MineIntegrationContract.Presenter {
    UserRepository2 mUserRepository2;
    FeeRepository mFeeRepository;
    ConfigLocalSource mConfigLocalSource;

    @Inject
    public MineIntegrationPresenter(MineIntegrationContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestBalance() {
        // The repository call is subscribed as soon as requestBalance runs, and each resume starts
        // a new request.
        mFeeRepository.getBalance().subscribe(new BaseSubscriber<WalletBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // addSubscrebe registers the Disposable so the presenter can dispose the request
                // together with its other subscriptions.
                addSubscrebe(d);
            }

            @Override
            public void onSuccess(WalletBean wallet) {
                // The long balance is handed on unchanged, and the view formats it.
                mRootView.updateBalance(wallet.getBalance());
            }

            @Override
            public void onFailure(String message, int code) {
                // The base handling runs first, then the server's message is shown as given.
                super.onFailure(message, code);
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                // The throwable's own text is not shown. The user sees the app's network-error
                // string.
                mRootView.showSnackErrorMessage(mContext.getString(com.fenrerix.video.R.string.err_net_not_work));
            }
        });
    }
}
