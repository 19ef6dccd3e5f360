/*
 * Dagger module holding the fragment given to its constructor and supplying it as the
 * AccelerationListContract.View that AccelerationListPresenter's constructor needs.
 */
package com.evratix.thinksnsplus.modules.home.acceleration.list;

import dagger.Module;
import dagger.Provides;

@Module
public class AccelerationListModule {
    private final AccelerationListContract.View view;

    public AccelerationListModule(AccelerationListContract.View view) {
        this.view = view;
    }

    @Provides
    AccelerationListContract.View provideView() {
        return view;
    }
}
