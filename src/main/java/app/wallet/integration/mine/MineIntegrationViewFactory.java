/*
 * Supplies the mine integration view by calling the module's provideView() on each get(),
 * rejecting null.
 */
package app.wallet.integration.mine;

import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;

import dagger.internal.Preconditions;

public final class MineIntegrationViewFactory implements dagger.internal.Factory<MineIntegrationContract.View> {
  private final MineIntegrationModule module;

  public MineIntegrationViewFactory(MineIntegrationModule module) {
    this.module = module;
  }

  @Override
  public MineIntegrationContract.View get() {
    // A null view throws NullPointerException with this message. The module itself is not checked
    // here, but the component's builder never passes a null one.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<MineIntegrationContract.View> create(MineIntegrationModule module) {
    return new MineIntegrationViewFactory(module);
  }
}
