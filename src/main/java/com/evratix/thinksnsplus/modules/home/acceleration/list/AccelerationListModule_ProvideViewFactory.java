/*
 * Exposes AccelerationListModule.provideView to the graph. get calls the module on every request
 * and rejects null. proxyProvideView calls provideView directly and does not check the result for
 * null.
 */
package com.evratix.thinksnsplus.modules.home.acceleration.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccelerationListModule_ProvideViewFactory implements Factory<AccelerationListContract.View> {
    private final AccelerationListModule module;

    public AccelerationListModule_ProvideViewFactory(AccelerationListModule module) {
        // Checked only when Java assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public AccelerationListContract.View get() {
        // A null view fails here with a NullPointerException carrying this message, instead of
        // reaching the presenter constructor as null.
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccelerationListContract.View> create(AccelerationListModule module) {
        return new AccelerationListModule_ProvideViewFactory(module);
    }

    /**
     * Proxies {@link AccelerationListModule#provideView()}.
     */
    public static AccelerationListContract.View proxyProvideView(AccelerationListModule instance) {
        return instance.provideView();
    }
}
