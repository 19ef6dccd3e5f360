/*
 * Supplies the view given to its constructor as the View2 binding, so the presenter gets that same
 * instance.
 */
package app.ui.vehiclepurchase;

import dagger.Module;
import dagger.Provides;

@Module
public class VehiclePurchasePresenterModule
{

    public VehiclePurchaseContract.View2 view;

    public VehiclePurchasePresenterModule(VehiclePurchaseContract.View2 view)
    {
        this.view = view;
    }

    @Provides
    public VehiclePurchaseContract.View2 provideView(){
        return view;
    }

}
