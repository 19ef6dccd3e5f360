/*
 * Creates an IntegrationWithdrawalsPresenter by constructing it with a view from viewProvider and
 * then running the members injector on it.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntegrationWithdrawalsPresenter_Factory
    implements Factory<IntegrationWithdrawalsPresenter> {
  private final MembersInjector<IntegrationWithdrawalsPresenter> membersInjector;

  private final Provider<IntegrationWithdrawalsContract.View> viewProvider;

  public IntegrationWithdrawalsPresenter_Factory(
      MembersInjector<IntegrationWithdrawalsPresenter> membersInjector,
      Provider<IntegrationWithdrawalsContract.View> viewProvider) {
    // These asserts run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public IntegrationWithdrawalsPresenter get() {
    // The view is fetched first and passed to the constructor; member injection then runs on that
    // same instance, which is returned. Every call yields a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new IntegrationWithdrawalsPresenter(viewProvider.get()));
  }

  public static Factory<IntegrationWithdrawalsPresenter> create(
      MembersInjector<IntegrationWithdrawalsPresenter> membersInjector,
      Provider<IntegrationWithdrawalsContract.View> viewProvider) {
    return new IntegrationWithdrawalsPresenter_Factory(membersInjector, viewProvider);
  }
}
