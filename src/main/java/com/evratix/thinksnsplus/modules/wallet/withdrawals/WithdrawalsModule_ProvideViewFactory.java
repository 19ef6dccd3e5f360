/*
 * Exposes WithdrawalsModule.provideView() as a Factory of the view type that
 * WithdrawPresenter_Factory takes as its viewProvider.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalsModule_ProvideViewFactory implements Factory<WithDrawalsConstract.View> {
    private static final boolean $assertionsOff;
    private final WithdrawalsModule module;

    static {
        $assertionsOff = true;
    }

    public WithdrawalsModule_ProvideViewFactory(WithdrawalsModule withdrawalsModule) {
        if (!$assertionsOff && withdrawalsModule == null) {
            throw new AssertionError();
        }
        this.module = withdrawalsModule;
    }

    public static Factory<WithDrawalsConstract.View> create(WithdrawalsModule withdrawalsModule) {
        return new WithdrawalsModule_ProvideViewFactory(withdrawalsModule);
    }

    /**
     * Calls the module directly, without the non-null check that get applies.
     */
    public static WithDrawalsConstract.View proxyProvideView(WithdrawalsModule withdrawalsModule) {
        return withdrawalsModule.provideView();
    }

    @Override
    public WithDrawalsConstract.View get() {
        // A null from provideView raises NullPointerException with this message instead of passing
        // null on to the presenter constructor.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
