/*
 * Exposes the module's provideView as a Factory. get calls it on every request and throws
 * NullPointerException on a null result, while the static provideView calls it directly with no
 * null check.
 */
package app.ui.vehiclepurchase;

import dagger.internal.Factory;

public final class VehiclePurchasePresenterModule_ProvideViewFactory implements Factory<VehiclePurchaseContract.View2> {
    private final VehiclePurchasePresenterModule module;

    public VehiclePurchasePresenterModule_ProvideViewFactory(VehiclePurchasePresenterModule module) {
        this.module = module;
    }

    public static Factory<VehiclePurchaseContract.View2> create(VehiclePurchasePresenterModule module) {
        return new VehiclePurchasePresenterModule_ProvideViewFactory(module);
    }

    public static VehiclePurchaseContract.View2 provideView(VehiclePurchasePresenterModule instance) {
        return instance.provideView();
    }

    @Override
    public VehiclePurchaseContract.View2 get() {
        // A module built with a null view makes every get fail here instead of handing the
        // presenter null.
        return dagger.internal.Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
