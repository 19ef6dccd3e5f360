/*
 * Holds the view passed in by the screen and returns it as the View2 binding that the presenter
 * constructor receives.
 */
package vin.vehicleinfo;

import dagger.Module;
import dagger.Provides;

@Module
public class VehicleInfoVINPresenterModule {

    public VehicleInfoVINContract.View2 view;

    public VehicleInfoVINPresenterModule(VehicleInfoVINContract.View2 view) {
        this.view = view;
    }

    @Provides
    public VehicleInfoVINContract.View2 provideView() {
        return view;
    }



}
