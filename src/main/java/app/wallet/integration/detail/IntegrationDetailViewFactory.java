/*
 * Supplies the integration detail view by asking the module for it on each get(), rejecting a null
 * result.
 */
package app.wallet.integration.detail;

import com.evratix.thinksnsplus.modules.wallet.integration.detail.IntegrationDetailContract;

import dagger.internal.Preconditions;

public final class IntegrationDetailViewFactory implements dagger.internal.Factory<IntegrationDetailContract.View> {
  private final IntegrationDetailModule module;

  public IntegrationDetailViewFactory(IntegrationDetailModule module) {
    this.module = module;
  }

  @Override
  public IntegrationDetailContract.View get() {
    // Calls provideView() afresh on every get(). A null result throws NullPointerException with
    // this message, and a null module would fail here too, which the component's builder prevents
    // by requiring one.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<IntegrationDetailContract.View> create(IntegrationDetailModule module) {
    return new IntegrationDetailViewFactory(module);
  }
}
