/*
 * Turns FeedBackViewModule.provideView into a Factory, so FeedBackComponentImpl can supply the
 * screen's view to FeedBackPresenter_Factory.
 */
package com.evratix.thinksnsplus.modules.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedBackViewModule_ProvideViewFactory implements Factory<FeedBackContract.View> {
  private final FeedBackViewModule module;

  public FeedBackViewModule_ProvideViewFactory(FeedBackViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedBackContract.View get() {
    // Calls provideView on every get and throws NullPointerException if it returns null;
    // proxyProvideView below does not make this check.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedBackContract.View> create(FeedBackViewModule module) {
    return new FeedBackViewModule_ProvideViewFactory(module);
  }

  /** Proxies {@link FeedBackViewModule#provideView()}. */
  public static FeedBackContract.View proxyProvideView(FeedBackViewModule instance) {
    return instance.provideView();
  }
}
