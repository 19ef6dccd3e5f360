package com.evratix.thinksnsplus.modules.wallet.integration.mine

import com.evratix.baseproject.base.TSActivity
import app.wallet.integration.mine.IntegrationConstants

class MineIntegrationActivity : TSActivity<IntegrationConstants, MineIntegrationFragment>() {

    /**
     * Each call builds a new fragment. No arguments are passed, so its state comes from elsewhere.
     */
    override fun getFragment(): MineIntegrationFragment {
        return MineIntegrationFragment.newInstance()
    }

    override fun componentInject() {
    }
}
