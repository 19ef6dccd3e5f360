/*
 * Hosts the points detail list fragment, handing it the configuration bean passed in the launching
 * intent under the "config" key.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail

import com.evratix.baseproject.base.SystemConfigBean
import com.evratix.baseproject.base.TSActivity
import app.wallet.integration.detail.IntegrationDetailPresenter

class IntegrationDetailActivity : TSActivity<IntegrationDetailPresenter, IntegrationDetailListFragment>() {
  override fun componentInject() {
  }

  override fun getFragment(): IntegrationDetailListFragment {
    // Throws if the intent has no extras, and the cast fails if "config" is missing or holds
    // another type.
    val bean = intent.extras!!
      .getSerializable("config") as SystemConfigBean.IntegrationConfigBean
    return IntegrationDetailListFragment.newInstance(bean)
  }
}
