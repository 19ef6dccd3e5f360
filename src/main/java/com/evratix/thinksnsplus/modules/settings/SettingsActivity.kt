/*
 * Hosts the settings screen by handing its fragment to the base activity and wiring Dagger
 * injection for the presenter.
 */
package com.evratix.thinksnsplus.modules.settings

import app.main.core.modules.settings.ApplicationComponent
import app.settings.DaggerSettingsComponent
import app.main.core.modules.settings.SettingsPresenter
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class SettingsActivity : TSActivity<SettingsPresenter, SettingsFragment>() {
    override fun getFragment() = SettingsFragment.newInstance()

    override fun componentInject() {
        DaggerSettingsComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .applicationComponent(ApplicationComponent(mContanierFragment))
                .build()
                .inject(this)
    }
}
