/*
 * Hosts the withdrawal fragment and builds its Dagger component. The hosted fragment is handed to
 * the module as the contract view.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import androidx.fragment.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The withdrawal screen of my integration (IntegrationWithdrawalsFragment).
 */
public class IntegrationWithdrawalsActivity extends TSActivity<IntegrationWithdrawalsPresenter, IntegrationWithdrawalsFragment> {
    @Override
    protected Fragment getFragment() {
        return IntegrationWithdrawalsFragment.newInstance();
    }

    @Override
    protected void componentInject() {
        // The module gets mContanierFragment, so the injected presenter calls back into the
        // fragment this activity hosts.
        IntegrationWithdrawalsComponentImpl.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new IntegrationWithdrawalsModule(mContanierFragment)).build().inject(this);
    }
}
