/*
 * Adapts StickTopModule.provideView to the Factory interface so the component can ask for the
 * screen's view; every get calls the module again.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickTopViewFactory implements Factory<StickTopContract.View> {
  private final StickTopModule module;

  public StickTopViewFactory(StickTopModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public StickTopContract.View get() {
    // A null from provideView becomes a NullPointerException here instead of reaching the
    // presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StickTopContract.View> create(StickTopModule module) {
    return new StickTopViewFactory(module);
  }

  /** Proxies {@link StickTopModule#provideView()}. */
  public static StickTopContract.View proxyProvideView(StickTopModule instance) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideView();
  }
}
