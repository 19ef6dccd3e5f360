/*
 * Dagger module that hands the pin fragment to its presenter as the contract view.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import dagger.Module;
import dagger.Provides;

@Module
public class StickTopModule {
    private final StickTopContract.View view;

    public StickTopModule(StickTopContract.View view) {
        this.view = view;
    }

    @Provides
    StickTopContract.View provideView() {
        return view;
    }
}
