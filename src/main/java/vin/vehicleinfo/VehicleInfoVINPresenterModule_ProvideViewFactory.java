/*
 * Adapts the module's provideView to a Factory. get calls it on every request and throws
 * NullPointerException if it returns null, so a module built with a null view fails only when a
 * presenter is created, not at build. proxyProvideView calls the same method without that check.
 */
package vin.vehicleinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VehicleInfoVINPresenterModule_ProvideViewFactory
        implements Factory<VehicleInfoVINContract.View2> {
    private final VehicleInfoVINPresenterModule module;

    public VehicleInfoVINPresenterModule_ProvideViewFactory(
            VehicleInfoVINPresenterModule module) {
        this.module = module;
    }

    public static Factory<VehicleInfoVINContract.View2> create(
            VehicleInfoVINPresenterModule module) {
        return new VehicleInfoVINPresenterModule_ProvideViewFactory(module);
    }

    /** Proxies {@link VehicleInfoVINPresenterModule#provideView()}. */
    public static VehicleInfoVINContract.View2 proxyProvideView(
            VehicleInfoVINPresenterModule instance) {
        return instance.provideView();
    }

    @Override
    public VehicleInfoVINContract.View2 get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
