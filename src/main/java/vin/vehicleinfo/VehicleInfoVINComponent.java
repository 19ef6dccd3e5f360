/*
 * Declares the graph for VehicleInfoVINActivity. It draws Application and the remote service
 * manager from AppComponent, takes the view from the presenter module, and gets inject from
 * InjectComponent.
 */
package vin.vehicleinfo;

import com.renvenix.diagnose.activity.readvin.vehicle.VehicleInfoVINActivity;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(
        dependencies = AppComponent.class,
        modules = VehicleInfoVINPresenterModule.class
)
public interface VehicleInfoVINComponent extends InjectComponent<VehicleInfoVINActivity> {

}
