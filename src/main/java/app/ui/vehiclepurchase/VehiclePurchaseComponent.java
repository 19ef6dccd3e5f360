/*
 * Declares the FragmentScoped injection component for the vehicle purchase activity, taking
 * bindings from the presenter module and from an AppComponent dependency.
 */
package app.ui.vehiclepurchase;

import com.renvenix.diagnose.activity.purchase.VehiclePurchaseActivity;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(
        modules = VehiclePurchasePresenterModule.class,
        dependencies = AppComponent.class
)
public interface VehiclePurchaseComponent extends InjectComponent<VehiclePurchaseActivity> {


}
