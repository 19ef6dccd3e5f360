/*
 * Supplies the recharge view by asking the module for it, and throws NullPointerException with a
 * message if the module returns null.
 */
package app.wallet.recharge.di;

import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationRechargeViewFactory implements Factory<IntegrationRechargeContract.View> {
  private final IntegrationRechargeModule module;

  public IntegrationRechargeViewFactory(IntegrationRechargeModule module) {
    this.module = module;
  }

  public static Factory<IntegrationRechargeContract.View> create(
      IntegrationRechargeModule module) {
    return new IntegrationRechargeViewFactory(module);
  }

  @Override
  public IntegrationRechargeContract.View get() {
    // On the component's path the module is non-null, because Builder.build refuses to build
    // without it.
    return Preconditions.checkNotNull(module.provideIntegrationRechargeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
