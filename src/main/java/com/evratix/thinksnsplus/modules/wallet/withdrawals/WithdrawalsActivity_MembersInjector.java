/*
 * Gives a WithdrawalsActivity its presenter. injectMembers passes presenterProvider to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter field.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalsActivity_MembersInjector implements MembersInjector<WithdrawalsActivity> {
    private static final boolean $assertionsOff;
    private final Provider<WithdrawPresenter> presenterProvider;

    static {
        // Always true, so the constructor's null check never fires.
        $assertionsOff = true;
    }

    public WithdrawalsActivity_MembersInjector(Provider<WithdrawPresenter> provider) {
        if (!$assertionsOff && provider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = provider;
    }

    public static MembersInjector<WithdrawalsActivity> create(Provider<WithdrawPresenter> provider) {
        return new WithdrawalsActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(WithdrawalsActivity withdrawalsActivity) {
        // A null activity fails with NullPointerException before the provider is handed on.
        if (withdrawalsActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(withdrawalsActivity, this.presenterProvider);
    }
}
