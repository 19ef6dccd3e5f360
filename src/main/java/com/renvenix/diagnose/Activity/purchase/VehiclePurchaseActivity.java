/*
 * Hosts the vehicle purchase fragment, reachable through the router path on the class. It wires a
 * Dagger component whose module takes that fragment as its View2. componentInject casts
 * mContanierFragment to VehiclePurchaseContract.View2, so that fragment, if set, must implement
 * View2 when injection runs. Activity results are also passed on to the fragment.
 */
package com.renvenix.diagnose.activity.purchase;

import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import app.ui.vehiclepurchase.VehiclePurchaseContract;

/**
 * 车型订购
 */
@Route(path = "/soft/drenew")
public class VehiclePurchaseActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    @Override
    protected void componentInject() {
        VehiclePurchaseComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .vehiclePurchaseModule(new VehiclePurchaseModule((VehiclePurchaseContract.View2) mContanierFragment))
                .build()
                .inject(this);
    }

    protected VehiclePurchaseFragment createFragment() {
        return VehiclePurchaseFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the default handling, every result is also handed to the fragment, which is cast
        // without a type check.
        super.onActivityResult(requestCode, resultCode, data);
        ((VehiclePurchaseFragment)mContanierFragment).onActivityResult(requestCode,resultCode,data);
    }

}
