/*
 * Fills in an IntegrationWithdrawalsActivity after it has been constructed. injectMembers forwards
 * to injectActivity, which rejects a null activity with NullPointerException. It then hands the
 * stored presenter provider to BaseActivity_MembersInjector.injectMPresenter, so the presenter is
 * resolved through that provider and not here.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegrationWithdrawalsActivity_MembersInjector
    implements MembersInjector<IntegrationWithdrawalsActivity> {
  @Override
  public void injectMembers(IntegrationWithdrawalsActivity instance) {
    injectActivity(instance);
  }

  private final Provider<IntegrationWithdrawalsPresenter> presenterProvider;

  public IntegrationWithdrawalsActivity_MembersInjector(
      Provider<IntegrationWithdrawalsPresenter> presenterProvider) {
    // The assert only runs when assertions are enabled; without them a null provider is stored as
    // is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntegrationWithdrawalsActivity> create(
      Provider<IntegrationWithdrawalsPresenter> presenterProvider) {
    return new IntegrationWithdrawalsActivity_MembersInjector(presenterProvider);
  }

  public void injectActivity(IntegrationWithdrawalsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
  }
}
