/*
 * Wraps DynamicViewModule so the component can obtain the view through the Factory interface. get
 * calls provideView every time and throws NullPointerException with a message when it returns
 * null.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicViewModule_ProvideViewFactory implements Factory<DynamicContract.View> {
  private final DynamicViewModule module;

  public DynamicViewModule_ProvideViewFactory(DynamicViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DynamicContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicContract.View> create(DynamicViewModule module) {
    return new DynamicViewModule_ProvideViewFactory(module);
  }

  /** Proxies {@link DynamicViewModule#provideView()}. */
  public static DynamicContract.View provideViewFromModule(DynamicViewModule instance) {
    // Unlike get, returns the module's value without any null check.
    return instance.provideView();
  }
}
