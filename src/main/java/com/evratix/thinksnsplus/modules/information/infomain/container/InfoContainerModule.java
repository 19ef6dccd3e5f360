/*
 * Holds the container view passed in by its host and provides it as the InfoContainerView binding
 * for the rest of the graph.
 */
package com.evratix.thinksnsplus.modules.information.infomain.container;

import com.evratix.thinksnsplus.modules.information.infomain.InfoMainContract;

import dagger.Module;
import dagger.Provides;

@Module
public class InfoContainerModule {
    private final InfoMainContract.InfoContainerView view;

    public InfoContainerModule(InfoMainContract.InfoContainerView view) {
        this.view = view;
    }

    @Provides
    public InfoMainContract.InfoContainerView provideInfoContainerView() {
        // Returns the same instance on every call.
        return view;
    }
}
