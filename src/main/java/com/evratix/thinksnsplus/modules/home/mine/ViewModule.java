/*
 * Factory that exposes DriverMineModule's view. get() calls provideView() and throws
 * NullPointerException if it returns null, while proxyProvideView() returns the same value without
 * that check.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule implements Factory<MineContract.View> {

  private final DriverMineModule module;

  public ViewModule(DriverMineModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MineContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerNewMinePresenterComponent calls this with the builder's module when assigning
   * viewProvider.
   */
  public static Factory<MineContract.View> create(DriverMineModule module) {
    return new ViewModule(module);
  }

  public static MineContract.View proxyProvideView(DriverMineModule module) {
    return module.provideView();
  }
}
