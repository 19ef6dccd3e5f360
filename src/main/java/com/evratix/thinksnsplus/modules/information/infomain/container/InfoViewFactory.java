/*
 * Supplies the news container's view to the graph by calling the module's provideInfoContainerView
 * on every get(). A null result is turned into a NullPointerException carrying the message shown,
 * so a missing view stops the build at this point.
 */
package com.evratix.thinksnsplus.modules.information.infomain.container;

import com.evratix.thinksnsplus.modules.information.infomain.InfoMainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoViewFactory implements Factory<InfoMainContract.InfoContainerView> {
    private final InfoContainerModule module;

    public InfoViewFactory(InfoContainerModule module) {
        this.module = module;
    }

    @Override
    public InfoMainContract.InfoContainerView get() {
        return Preconditions.checkNotNull(module.provideInfoContainerView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InfoMainContract.InfoContainerView> create(InfoContainerModule module) {
        return new InfoViewFactory(module);
    }
}
