/*
 * Dagger factory that supplies the CircleDetailContract.View by calling provideView on the module
 * it was built with, and it refuses a null result.
 */
package com.evratix.thinksnsplus.modules.circle.detailv2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CircleDetailModule_ProvideViewFactory implements Factory<CircleDetailContract.View> {
  private final CircleDetailModule moduleProvider;

  public CircleDetailModule_ProvideViewFactory(CircleDetailModule module) {
    assert module != null;
    this.moduleProvider = module;
  }

  @Override
  public CircleDetailContract.View get() {
    // The provider method is not @Nullable, so a null return throws NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        moduleProvider.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CircleDetailContract.View> create(CircleDetailModule module) {
    return new CircleDetailModule_ProvideViewFactory(module);
  }

  /** Proxies {@link CircleDetailModule#provideView()}. */
  public static CircleDetailContract.View proxyProvideView(CircleDetailModule instance) {
    return instance.provideView();
  }
}
