/*
 * Declares the fragment-scoped Dagger component that injects IntegrationWithdrawalsActivity,
 * drawing bindings from its own module plus those the app component exposes.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [(IntegrationWithdrawalsModule::class)], dependencies = [(AppComponent::class)])
interface IntegrationWithdrawalsComponent : InjectComponent<IntegrationWithdrawalsActivity>
