/*
 * Hosts the order detail screen. It builds the fragment from the launching intent's extras, and
 * componentInject then wires the Dagger graph, handing that fragment to the module as the contract
 * view.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * 我的订单详情
 *
 */

public class MyOrderDetailActivity extends TSActivity {


    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    protected MyOrderDetailFragment createFragment(){
        return MyOrderDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The cast works only while the container fragment implements the contract view, as the
        // fragment from createFragment does.
        DaggerMyOrderDetailComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .certificateModel(new CertificateModel((MyOrderDetailContract.View) mContanierFragment))
                .build().inject(this);
    }
}
