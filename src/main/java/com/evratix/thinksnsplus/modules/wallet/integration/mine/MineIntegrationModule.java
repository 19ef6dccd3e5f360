package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the mine integration fragment to its presenter as the contract view.
 */
@Module
public class MineIntegrationModule {
    private final MineIntegrationContract.View view;

    public MineIntegrationModule(MineIntegrationContract.View view) {
        this.view = view;
    }

    @Provides
    MineIntegrationContract.View provideView() {
        return view;
    }
}
