/*
 * A Dagger module that supplies the view given to its constructor as
 * VehiclePurchaseContract.View2; provideView returns that same reference each time it is called.
 */
package com.renvenix.diagnose.activity.purchase;

import app.ui.vehiclepurchase.VehiclePurchaseContract;

import dagger.Module;
import dagger.Provides;

@Module
public class VehiclePurchaseModule {
    VehiclePurchaseContract.View2 view;

    public VehiclePurchaseModule(VehiclePurchaseContract.View2 view) {
        this.view = view;
    }

    @Provides
    VehiclePurchaseContract.View2 provideView() {
        return view;
    }
}
