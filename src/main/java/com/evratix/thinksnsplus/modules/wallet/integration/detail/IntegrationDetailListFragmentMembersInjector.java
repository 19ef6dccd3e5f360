/*
 * Sets an IntegrationDetailListFragment's presenter field from the provider given at creation. The
 * component calls injectMembers once for each inject call.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import app.wallet.integration.detail.IntegrationDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationDetailListFragmentMembersInjector
    implements MembersInjector<IntegrationDetailListFragment> {
  private final Provider<IntegrationDetailPresenter> presenterProvider;

  public IntegrationDetailListFragmentMembersInjector(
      Provider<IntegrationDetailPresenter> presenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is stored and fails
    // later, on the get call in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntegrationDetailListFragment> create(
      Provider<IntegrationDetailPresenter> presenterProvider) {
    return new IntegrationDetailListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntegrationDetailListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get per call; with the presenter factory, that means a newly built presenter each time.
    instance.presenter = presenterProvider.get();
  }
}
