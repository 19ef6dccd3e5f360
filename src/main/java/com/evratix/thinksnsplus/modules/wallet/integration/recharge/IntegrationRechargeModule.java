package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the recharge fragment to its presenter as the contract view.
 */
@Module
public class IntegrationRechargeModule {
    private final IntegrationRechargeContract.View view;

    public IntegrationRechargeModule(IntegrationRechargeContract.View view) {
        this.view = view;
    }

    @Provides
    IntegrationRechargeContract.View provideView() {
        return view;
    }
}
