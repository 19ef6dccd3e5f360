/*
 * Supplies the recharge view to the component by calling provideView() on the module instance held
 * from construction. A null return is turned into a NullPointerException rather than passed on to
 * the presenter.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationRechargeModule_ProvideViewFactory implements Factory<IntegrationRechargeContract.View> {
  private final  IntegrationRechargeModule module;

  public IntegrationRechargeModule_ProvideViewFactory(IntegrationRechargeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IntegrationRechargeContract.View get() {
    return
      Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntegrationRechargeContract.View> create(IntegrationRechargeModule module) {
    return new IntegrationRechargeModule_ProvideViewFactory(module);
  }
}
