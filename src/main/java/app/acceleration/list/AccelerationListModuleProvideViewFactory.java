/*
 * Dagger factory for the View binding. get() calls provideView() on the stored
 * AccelerationListModule and rejects a null result, while proxyProvideView calls the same method
 * without that check.
 */
package app.acceleration.list;

import com.evratix.thinksnsplus.modules.home.acceleration.list.AccelerationListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccelerationListModuleProvideViewFactory implements Factory<AccelerationListContract.View> {
    private final AccelerationListModule module;

    public AccelerationListModuleProvideViewFactory(
        AccelerationListModule module) {
        this.module = module;
    }

    @Override
    public AccelerationListContract.View get() {
        // A module built with a null view makes this throw a NullPointerException with this
        // message instead of handing null on.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccelerationListContract.View> create(AccelerationListModule module) {
        return new AccelerationListModuleProvideViewFactory(module);
    }

    public static AccelerationListContract.View proxyProvideView(
        AccelerationListModule instance) {
        return instance.provideView();
    }
}
