/*
 * Produces WithdrawPresenter instances. get builds one with the view from viewProvider, then runs
 * the members injector to fill its fields before returning it.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
    private static final boolean $assertionsOff;
    private final MembersInjector<WithdrawPresenter> membersInjector;
    private final Provider<WithDrawalsConstract.View> viewProvider;

    static {
        // Fixed at true, so the null guards in the constructor never throw.
        $assertionsOff = true;
    }

    public WithdrawPresenter_Factory(MembersInjector<WithdrawPresenter> membersInjector, Provider<WithDrawalsConstract.View> provider) {
        if (!$assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!$assertionsOff && provider == null) {
            throw new AssertionError();
        }
        this.viewProvider = provider;
    }

    public static Factory<WithdrawPresenter> create(MembersInjector<WithdrawPresenter> membersInjector, Provider<WithDrawalsConstract.View> provider) {
        return new WithdrawPresenter_Factory(membersInjector, provider);
    }

    @Override
    public WithdrawPresenter get() {
        // Each call builds a new presenter, and injection runs only after its constructor, so the
        // constructor cannot use injected fields.
        return MembersInjectors.injectMembers(this.membersInjector, new WithdrawPresenter(this.viewProvider.get()));
    }
}
