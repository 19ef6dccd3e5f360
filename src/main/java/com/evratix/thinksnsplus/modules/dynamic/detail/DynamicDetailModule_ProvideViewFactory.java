/*
 * Hands the component the view stored in a DynamicDetailModule, calling provideView() on every
 * get().
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicDetailModule_ProvideViewFactory
    implements Factory<DynamicDetailContract.View> {
  private final DynamicDetailModule module;

  public DynamicDetailModule_ProvideViewFactory(DynamicDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DynamicDetailContract.View get() {
    // A module built with a null view constructs without error but throws NullPointerException
    // here, when the view is first requested.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicDetailContract.View> create(DynamicDetailModule module) {
    return new DynamicDetailModule_ProvideViewFactory(module);
  }
}
