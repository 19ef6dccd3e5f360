/*
 * Produces the screen's view for injection by calling BindOldAccountModule.provideView on every
 * get, with no caching. BindOldAccountPresenter_Factory takes a Provider of this same view type.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindOldAccountModule_ProvideViewFactory implements Factory<BindOldAccountContract.View> {
  private final BindOldAccountModule module;

  public BindOldAccountModule_ProvideViewFactory(BindOldAccountModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BindOldAccountContract.View get() {
    // A null from provideView throws a NullPointerException with this message instead of injecting
    // null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BindOldAccountContract.View> create(BindOldAccountModule module) {
    return new BindOldAccountModule_ProvideViewFactory(module);
  }
}
