/*
 * Hosts the mine integration fragment and wires its dependencies through a Dagger component built
 * on the app-wide component.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class MineIntegrationActivity : TSActivity<MineIntegrationPresenter, MineIntegrationFragment>() {

    override fun getFragment(): MineIntegrationFragment {
        return MineIntegrationFragment.newInstance()
    }

    override fun componentInject() {
        // Combines the shared app component with a module given the hosted fragment, then injects
        // this activity.
        DaggerMineIntegrationComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent())
            .module(MineIntegrationModule(mContanierFragment)).build().inject(this)
    }
}
