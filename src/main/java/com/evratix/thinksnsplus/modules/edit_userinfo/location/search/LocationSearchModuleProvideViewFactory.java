/*
 * Supplies the screen's view to the component by calling LocationSearchModule.provideView on every
 * get(). A null view stops with a NullPointerException that carries the message below. The static
 * proxyProvideView calls the same module method but skips that null check.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.location.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationSearchModuleProvideViewFactory implements Factory<LocationSearchContract.View> {
  private static final boolean assertionsOff = true;
  private final LocationSearchModule module;

  @Override
  public LocationSearchContract.View get() {
    return provideView();
  }

  public LocationSearchModuleProvideViewFactory(LocationSearchModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  /**
   * Nothing is cached: each get() calls the module again, and the presenter factory receives
   * whatever the module returns on that call.
   */
  public LocationSearchContract.View provideView() {
    return Preconditions.checkNotNull(
            module.provideView(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationSearchContract.View> create(LocationSearchModule module) {
    return new LocationSearchModuleProvideViewFactory(module);
  }

  /** Proxies {@link LocationSearchModule#provideView()}. */
  public static LocationSearchContract.View proxyProvideView(LocationSearchModule instance) {
    return instance.provideView();
  }
}
