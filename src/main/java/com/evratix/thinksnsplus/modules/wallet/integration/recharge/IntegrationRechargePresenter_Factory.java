/*
 * Creates IntegrationRechargePresenter instances for the component, passing the view to the
 * constructor and then filling the remaining fields through the presenter's members injector.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntegrationRechargePresenter_Factory implements Factory<IntegrationRechargePresenter> {
  private final MembersInjector<IntegrationRechargePresenter> membersInjector;
  private final Provider<IntegrationRechargeContract.View> viewProvider;

  public IntegrationRechargePresenter_Factory(
      MembersInjector<IntegrationRechargePresenter> membersInjector,
      Provider<IntegrationRechargeContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  /**
   * No instance is cached: each call asks viewProvider for the view, builds a new presenter with
   * it, and runs the members injector on that presenter. The same instance is then returned by
   * MembersInjectors.injectMembers.
   */
  @Override
  public IntegrationRechargePresenter get() {
    return MembersInjectors.injectMembers(
      membersInjector, new IntegrationRechargePresenter(viewProvider.get()));
  }

  public static Factory<IntegrationRechargePresenter> create(
      MembersInjector<IntegrationRechargePresenter> membersInjector,
      Provider<IntegrationRechargeContract.View> viewProvider) {
    return new IntegrationRechargePresenter_Factory(membersInjector, viewProvider);
  }
}
