/*
 * Declares the Dagger component that injects VehiclePurchaseActivity, using bindings from
 * VehiclePurchaseModule and AppComponent; VehiclePurchaseComponent implements it.
 */
package com.renvenix.diagnose.activity.purchase;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = VehiclePurchaseModule.class, dependencies = AppComponent.class)
public interface VehiclePurchaseComponent2 extends InjectComponent<VehiclePurchaseActivity> {
}
