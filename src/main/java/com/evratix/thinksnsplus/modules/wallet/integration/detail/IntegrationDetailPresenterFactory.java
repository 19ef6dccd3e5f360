/*
 * Produces a new IntegrationDetailPresenter on each get. It constructs the presenter with the view
 * taken from the view provider, then runs the members injector on it, so the presenter's fields
 * are filled before it is returned.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IntegrationDetailPresenterFactory
    implements Factory<IntegrationDetailPresenter> {
  private final MembersInjector<IntegrationDetailPresenter> membersInjector;
  private final Provider<IntegrationDetailContract.View> viewProvider;

  public IntegrationDetailPresenterFactory(
      MembersInjector<IntegrationDetailPresenter> membersInjector,
      Provider<IntegrationDetailContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public IntegrationDetailPresenter get() {
    // Constructor injection happens first and field injection second. Code in the presenter's
    // constructor therefore runs before any repository field is set and cannot rely on them.
    return MembersInjectors.injectMembers(membersInjector, new IntegrationDetailPresenter(viewProvider.get()));
  }

  public static Factory<IntegrationDetailPresenter> create(
      MembersInjector<IntegrationDetailPresenter> membersInjector,
      Provider<IntegrationDetailContract.View> viewProvider) {
    return new IntegrationDetailPresenterFactory(membersInjector, viewProvider);
  }
}
