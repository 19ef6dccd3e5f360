/*
 * Supplies the presenter's view by asking the IntegrationDetailModule on each get and rejecting a
 * null result.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegrationDetailViewFactory
    implements Factory<IntegrationDetailContract.View> {
  private final IntegrationDetailModule module;

  public IntegrationDetailViewFactory(IntegrationDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IntegrationDetailContract.View get() {
    // A null from provideView throws a NullPointerException with this message instead of passing
    // null on to the presenter's constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntegrationDetailContract.View> create(
      IntegrationDetailModule module) {
    return new IntegrationDetailViewFactory(module);
  }
}
