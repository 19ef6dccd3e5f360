/*
 * Hosts the recharge and withdrawal integration detail screen, building its fragment from a
 * position passed in the intent.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail.recharge_withdrawal

import com.evratix.baseproject.base.TSActivity
import app.wallet.integration.detail.IntegrationDetailPresenter
import app.wallet.integration.detail.recharge_withdrawal.IntegrationRWDetailFragment

class IntegrationRWDetailActivity : TSActivity<IntegrationDetailPresenter, IntegrationRWDetailFragment>() {

    override fun getFragment(): IntegrationRWDetailFragment {
        // Reads the starting position from the "default_postion" extra and falls back to 0 when it
        // is absent; a null intent throws here.
        return IntegrationRWDetailFragment.newInstance(intent!!.getIntExtra("default_postion", 0))
    }

    override fun componentInject() {
    }
}
