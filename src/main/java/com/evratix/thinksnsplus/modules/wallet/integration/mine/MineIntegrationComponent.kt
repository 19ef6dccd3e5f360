/*
 * Declares the Dagger component that injects MineIntegrationActivity, combining its own module
 * with the app-wide component in fragment scope.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [(MineIntegrationModule::class)], dependencies = [(AppComponent::class)])
interface MineIntegrationComponent : InjectComponent<MineIntegrationActivity>
