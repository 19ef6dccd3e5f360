/*
 * Shows an order-detail fragment from the diagnose package, created from the intent's extras. It
 * injects itself through a mini component whose view is the container fragment.
 */
package com.evratix.thinksnsplus.modules.home.mine.order.detail;

import androidx.fragment.app.Fragment;

import com.renvenix.diagnose.activity.shop.OrderDetailFragment;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class MyOrderDetailMiniActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return createOrderDetailFragment();
    }

    /**
     * Protected, so a subclass can supply a different fragment. The intent extras are passed to
     * newInstance as they are, which may be null.
     */
    protected OrderDetailFragment createOrderDetailFragment(){
        return OrderDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The cast requires mContanierFragment to implement MyOrderDetailMiniContract.View at the
        // moment this runs. The built component is used once and not kept.
        MyOrderDetailMiniComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .miniModule(new MyOrderDetailMiniModule((MyOrderDetailMiniContract.View) mContanierFragment))
                .build()
                .inject(this);
    }
}
