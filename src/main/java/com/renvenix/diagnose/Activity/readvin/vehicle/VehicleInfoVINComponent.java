/*
 * Declares the injector for VehicleInfoVINActivity, built from ReadVinModule plus the AppComponent
 * it depends on, under fragment scope.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = ReadVinModule.class, dependencies = AppComponent.class)
public interface VehicleInfoVINComponent extends InjectComponent<VehicleInfoVINActivity> {
}
