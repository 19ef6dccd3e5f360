/*
 * Gives a WithdrawalsDetailActivity its presenter by passing presenterProvider to
 * BaseActivity_MembersInjector.injectMPresenter. DaggerWithdrawalsDetailComponent creates this
 * injector from its presenter provider and calls it from inject.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalsDetailActivity_MembersInjector implements MembersInjector<WithdrawalsDetailActivity> {
    private static final boolean $assertionsOff;
    private final Provider<WithdrawalsDetailPresenter> presenterProvider;

    static {
        // Always true, so the constructor's null check is skipped and a null provider is stored
        // without complaint.
        $assertionsOff = true;
    }

    public WithdrawalsDetailActivity_MembersInjector(Provider<WithdrawalsDetailPresenter> provider) {
        if (!$assertionsOff && provider == null) {
            throw new AssertionError();
        }
        this.presenterProvider = provider;
    }

    public static MembersInjector<WithdrawalsDetailActivity> create(Provider<WithdrawalsDetailPresenter> provider) {
        return new WithdrawalsDetailActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(WithdrawalsDetailActivity withdrawalsDetailActivity) {
        // A null activity fails with NullPointerException before the provider is used.
        if (withdrawalsDetailActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed on, not a presenter instance, so the base injector decides
        // when get is called.
        BaseActivity_MembersInjector.injectMPresenter(withdrawalsDetailActivity, this.presenterProvider);
    }
}
