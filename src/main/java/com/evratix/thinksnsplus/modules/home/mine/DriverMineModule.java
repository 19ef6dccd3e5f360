/*
 * Dagger module that keeps the MineContract.View given at construction and returns it unchanged
 * from provideView(), where ViewModule reads it.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import dagger.Module;
import dagger.Provides;

@Module
public class DriverMineModule {
    private MineContract.View view;

    /**
     * A null view is accepted here; ViewModule.get() rejects it later.
     */
    public DriverMineModule(MineContract.View view) {
        this.view = view;
    }

    @Provides
    MineContract.View provideView() {
        return view;
    }
}
