/*
 * Checks a withdrawal amount against the view's balance and the configured minimum. If both checks
 * pass, it sends the request through FeeRepository and reports progress and the outcome back to
 * the view. The view, context, system config and scheduler transformer come from BasePresenter2.
 * The two repository fields are filled by WithdrawPresenter_MembersInjector only after the
 * constructor returns, so withdraw relies on injection having finished.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import com.evratix.baseproject.config.PayConfig;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.WithdrawResultBean;
import com.evratix.thinksnsplus.data.source.repository.FeeRepository;
import com.evratix.thinksnsplus.data.source.repository.UserRepository2;
import com.fenrerix.video.R;

import javax.inject.Inject;

public class WithdrawPresenter extends BasePresenter2<WithDrawalsConstract.View>
        implements WithDrawalsConstract.Presenter {

    @Inject
    UserRepository2 walletRepository;
    /**
     * Sends the withdrawal request. It is set by field injection after construction, so it is
     * still null while the constructor runs.
     */
    @Inject
    FeeRepository withdrawRepository;

    /**
     * WithdrawPresenter_Factory calls this with the view from its provider and then injects the
     * fields.
     */
    @Inject
    public WithdrawPresenter(WithDrawalsConstract.View rootView) {
        super(rootView);
    }

    /**
     * 提现
     *
     * @param ammount
     */
    @Override
    public void withdraw(double ammount, String password, String autre) {
        // This checks the balance from the view, not the ammount argument. A balance of 12.5 casts
        // to 12, the two values differ, and the instructions popup is shown instead of sending a
        // request; balances above Integer.MAX_VALUE also differ, because the cast clamps.
        if (mRootView.getMoney() != (int) mRootView.getMoney()) {
            mRootView.initWithdrawalsInstructionsPop(R.string.withdrawal_instructions_detail);
            return;
        }

        // The configured minimum is converted with realCurrencyFen2Yuan, so it is compared in the
        // same unit as ammount. Below it, the view shows its limit message and nothing is sent.
        if (ammount < PayConfig.realCurrencyFen2Yuan(getSystemConfigBean().getWallet().getCash().getMinAmount())) {
            mRootView.minMoneyLimit();
            return;
        }
        // The amount is sent in the unit produced by realCurrencyYuan2Fen, the reverse of the
        // conversion used for the minimum check.
        ammount = PayConfig.realCurrencyYuan2Fen(ammount);
        addSubscrebe(withdrawRepository.withdraw(ammount, password, autre)
                .compose(mSchedulersTransformer)
                .doOnSubscribe(() -> {
                    // The confirm button is turned off when the request is subscribed to, and only
                    // onCompleted turns it back on.
                    mRootView.configSureBtn(false);
                    mRootView.showSnackLoadingMessage(mContext.getString(R.string.withdraw_doing));
                })
                .subscribe(new ResponseSubscriber<WithdrawResultBean>() {
                    @Override
                    protected void onSuccess(WithdrawResultBean data) {
                        mRootView.withdrawResult(data);
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.withdraw_apply_succes));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // Server-side failures show the server's own message. Exceptions instead
                        // show the fixed withdraw_failed text.
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.withdraw_failed));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mRootView.configSureBtn(true);
                    }
                }));
    }
}
