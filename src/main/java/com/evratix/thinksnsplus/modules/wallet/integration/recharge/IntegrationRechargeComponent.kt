/*
 * Declares the Dagger component that injects IntegrationRechargeActivity, drawing bindings from
 * its module and the app-wide component, in fragment scope.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [(IntegrationRechargeModule::class)], dependencies = [(AppComponent::class)])
interface IntegrationRechargeComponent : InjectComponent<IntegrationRechargeActivity>
