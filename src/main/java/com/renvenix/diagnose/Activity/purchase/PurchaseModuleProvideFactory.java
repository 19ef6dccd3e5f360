/*
 * Supplies the purchase screen's View2 to the dependency graph by delegating to
 * VehiclePurchaseModule.provideView(); get() and provide() reject a null view, while the static
 * proxyProvideView passes the module's result through with no check.
 */
package com.renvenix.diagnose.activity.purchase;

import app.ui.vehiclepurchase.VehiclePurchaseContract;
import app.ui.vehiclepurchase.VehiclePurchaseContract.View2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchaseModuleProvideFactory implements Factory<VehiclePurchaseContract.View2> {
    private final VehiclePurchaseModule module;

    @Override
    public View2 get() {
        return provide();
    }

    public PurchaseModuleProvideFactory(VehiclePurchaseModule module) {
        this.module = module;
    }

    public View2 provide() {
        // checkNotNull throws a NullPointerException with this message when provideView() returns
        // null, so consumers of this factory never receive a null view.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<View2> create(VehiclePurchaseModule module) {
        return new PurchaseModuleProvideFactory(module);
    }

    public static View2 proxyProvideView(VehiclePurchaseModule instance) {
        return instance.provideView();
    }
}
