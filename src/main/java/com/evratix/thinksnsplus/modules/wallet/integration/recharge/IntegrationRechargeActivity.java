/*
 * Hosts the recharge fragment and builds its Dagger component. The hosted fragment is handed to
 * the module as the contract view.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The recharge screen of my integration (IntegrationRechargeFragment).
 */
public class IntegrationRechargeActivity extends TSActivity<IntegrationRechargePresenter, IntegrationRechargeFragment> {
    @Override
    protected Fragment getFragment() {
        return IntegrationRechargeFragment.newInstance();
    }

    @Override
    protected void componentInject() {
        // The module gets mContanierFragment, so the injected presenter talks to the fragment this
        // activity hosts.
        DaggerIntegrationRechargeComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .integrationRechargeModule(new IntegrationRechargeModule(mContanierFragment)).build().inject(this);
    }
}
