/*
 * Supplies the view for the presenter by asking the DigListModule given at construction. get()
 * calls provideView on every call and turns a null result into a NullPointerException.
 * proxyProvideView calls the same method with no null check.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2.dig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DigListViewFactory implements Factory<DigListContract.View> {
  private static final boolean ASSERTIONS_DISABLED = !DigListViewFactory.class.desiredAssertionStatus();

  private final DigListModule module;

  public DigListViewFactory(DigListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DigListContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DigListContract.View> create(DigListModule module) {
    return new DigListViewFactory(module);
  }

  /** Proxies {@link DigListModule#provideView()}. */
  public static DigListContract.View proxyProvideView(DigListModule instance) {
    return instance.provideView();
  }
}
