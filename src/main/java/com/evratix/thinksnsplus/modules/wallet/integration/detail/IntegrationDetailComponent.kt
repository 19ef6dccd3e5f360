/*
 * Dagger component that injects the points detail list fragment at fragment scope, using
 * IntegrationDetailModule and dependencies exposed by AppComponent.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import app.wallet.integration.detail.IntegrationDetailModule
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [IntegrationDetailModule::class])
interface IntegrationDetailComponent : InjectComponent<IntegrationDetailListFragment>
