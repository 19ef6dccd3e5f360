package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the withdrawal fragment to its presenter as the contract view.
 */
@Module
public class IntegrationWithdrawalsModule {
    private final IntegrationWithdrawalsContract.View view;

    public IntegrationWithdrawalsModule(IntegrationWithdrawalsContract.View view) {
        this.view = view;
    }

    @Provides
    IntegrationWithdrawalsContract.View provideView() {
        return view;
    }
}
