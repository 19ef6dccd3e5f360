/*
 * Hosts an OrderPagerFragment created from this activity's intent extras; componentInject has no
 * injection work.
 */
package com.renvenix.diagnose.activity.shop;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

import app.shop.inject.OrderPagerFragment;


public class LaunchOrderActivity extends TSActivity {

    @Override
    public void componentInject() {

    }

    @Override
    public Fragment getFragment() {

        return  OrderPagerFragment.newInstance(getIntent().getExtras());

    }
}
