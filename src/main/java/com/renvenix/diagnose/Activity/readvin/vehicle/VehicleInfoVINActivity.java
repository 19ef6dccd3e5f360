/*
 * Hosts VehicleInfoVINFragment inside TSActivity and injects its presenter through Dagger.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

import vin.vehicleinfo.DaggerVehicleInfoVINComponent;
import vin.vehicleinfo.VehicleInfoVINPresenter;
import vin.vehicleinfo.VehicleInfoVINPresenterModule;

public class VehicleInfoVINActivity extends TSActivity<VehicleInfoVINPresenter, VehicleInfoVINFragment> {

    @Override
    public VehicleInfoVINFragment getFragment() {
        // The launching intent's extras are handed straight to the fragment as its arguments, or
        // null if there are none.
        return VehicleInfoVINFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
        // The module receives mContanierFragment, so this injection expects that field to already
        // hold the fragment built by getFragment.
        DaggerVehicleInfoVINComponent
            .builder()
            .appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .vehicleInfoVINPresenterModule(new VehicleInfoVINPresenterModule(mContanierFragment))
            .build()
            .inject(this);
    }
}
