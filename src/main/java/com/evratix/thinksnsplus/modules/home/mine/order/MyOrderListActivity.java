/*
 * Hosts the order list screen. getFragment builds MyOrderListMiniFragment unless
 * ApplicationConfig.isDriver() is true, and builds MyOrderListFragment otherwise. Either fragment
 * gets the launching intent's extras.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.config.ApplicationConfig;

public class MyOrderListActivity  extends TSActivity {

    @Override
    protected Fragment getFragment() {
        if (!ApplicationConfig.isDriver()) {
            return MyOrderListMiniFragment.newInstance(getIntent().getExtras());
        }
        return  MyOrderListFragment.newInstance(getIntent().getExtras());

    }

    /**
     * Left empty, so the activity itself receives no injected fields.
     */
    @Override
    protected void componentInject() {

    }
}
