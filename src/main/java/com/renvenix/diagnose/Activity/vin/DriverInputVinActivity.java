/*
 * Hosts the VIN entry screen at the /driver/inputvin route and passes the launching intent's
 * extras straight to a new DriverInputVinFragment, which handles all input.
 */
package com.renvenix.diagnose.activity.vin;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evratix.baseproject.base.TSActivity;

@Route(path = "/driver/inputvin")
public class DriverInputVinActivity extends TSActivity {

    @Override
    public Fragment getFragment() {
        return DriverInputVinFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {

    }
}
