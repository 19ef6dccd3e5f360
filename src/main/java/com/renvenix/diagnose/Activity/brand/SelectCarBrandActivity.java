/*
 * Hosts the car brand selection screen at route /driver/inputcarbrand. The base activity's
 * getFragment supplies a SelectCarBrandFragment built from the launching intent's extras, which
 * are null if none were set.
 */
package com.renvenix.diagnose.activity.brand;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evratix.baseproject.base.TSActivity;

/**
 * 车辆品牌选择Activity
 */
@Route(path = "/driver/inputcarbrand")
public class SelectCarBrandActivity extends TSActivity{

    @Override
    protected Fragment getFragment() {
        return SelectCarBrandFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
