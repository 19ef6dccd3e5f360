/*
 * Supplies the withdrawal contract's View by asking the WithdrawalsViewProvider module, given at
 * creation, on every get(), and rejects a null result.
 */
package app.wallet.withdrawal;

import com.evratix.thinksnsplus.modules.wallet.integration.withdrawal.IntegrationWithdrawalsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawalsViewFactory implements Factory<IntegrationWithdrawalsContract.View> {
    private final WithdrawalsViewProvider module;

    public WithdrawalsViewFactory(WithdrawalsViewProvider mModule) {
        this.module = mModule;
    }

    public static Factory<IntegrationWithdrawalsContract.View> create(WithdrawalsViewProvider mModule) {
        return new WithdrawalsViewFactory(mModule);
    }

    @Override
    public IntegrationWithdrawalsContract.View get() {
        // A null from getView() raises a NullPointerException with this message instead of
        // reaching the presenter constructor.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
