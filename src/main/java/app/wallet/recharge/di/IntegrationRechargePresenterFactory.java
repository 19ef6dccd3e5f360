/*
 * Builds an IntegrationRechargePresenter in two steps. The constructor receives the view from
 * rootViewProvider, then the members injector fills the remaining fields.
 */
package app.wallet.recharge.di;

import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntegrationRechargePresenterFactory implements Factory<IntegrationRechargePresenter> {
  private final MembersInjector<IntegrationRechargePresenter> membersInjector;

  private final Provider<IntegrationRechargeContract.View> rootViewProvider;

  public IntegrationRechargePresenterFactory(
      MembersInjector<IntegrationRechargePresenter> integrationRechargePresenterMembersInjector,
      Provider<IntegrationRechargeContract.View> rootViewProvider) {
    this.membersInjector = integrationRechargePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  public static Factory<IntegrationRechargePresenter> create(
      MembersInjector<IntegrationRechargePresenter> integrationRechargePresenterMembersInjector,
      Provider<IntegrationRechargeContract.View> rootViewProvider) {
    return new IntegrationRechargePresenterFactory(
        integrationRechargePresenterMembersInjector, rootViewProvider);
  }

  @Override
  public IntegrationRechargePresenter get() {
    // The view is available inside the constructor, but the repository fields stay unset until
    // injectMembers runs. MembersInjectors.injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        membersInjector, new IntegrationRechargePresenter(rootViewProvider.get()));
  }
}
