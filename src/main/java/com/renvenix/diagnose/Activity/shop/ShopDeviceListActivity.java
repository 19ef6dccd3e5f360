/*
 * Subclasses TSActivity to supply a DeviceListFragment through getFragment, adding no injection or
 * startup logic of its own.
 */
package com.renvenix.diagnose.activity.shop;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class ShopDeviceListActivity extends TSActivity {
    @Override
    protected void componentInject() {

    }

    @Override
    protected Fragment getFragment() {
        // Each call builds a fresh fragment instead of reusing an earlier one.
        return new DeviceListFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
