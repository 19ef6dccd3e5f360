/*
 * Adapts IntegrationWithdrawalsModule.provideView to a Dagger Factory so the presenter factory can
 * obtain the contract view.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationWithdrawalsModule_ProvideViewFactory
    implements Factory<IntegrationWithdrawalsContract.View> {
  private final IntegrationWithdrawalsModule module;

  public IntegrationWithdrawalsModule_ProvideViewFactory(IntegrationWithdrawalsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IntegrationWithdrawalsContract.View get() {
    // Calls provideView on every get() without caching; a null result throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntegrationWithdrawalsContract.View> create(IntegrationWithdrawalsModule module) {
    return new IntegrationWithdrawalsModule_ProvideViewFactory(module);
  }
}
