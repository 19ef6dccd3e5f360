/*
 * Adapts GalleryModule.provideView to a Factory so the component can pass the view as a provider
 * to the presenter factory.
 */
package com.evratix.thinksnsplus.modules.gallery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleryModule_ProvideViewFactory implements Factory<GalleryConstract.View> {
  private final GalleryModule module;

  public GalleryModule_ProvideViewFactory(GalleryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GalleryConstract.View get() {
    // Calls the module each time; a null result throws NullPointerException with this message
    // instead of reaching the presenter.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryConstract.View> create(GalleryModule module) {
    return new GalleryModule_ProvideViewFactory(module);
  }

  /**
   * Calls the module directly, without the null check that get() performs.
   */
  public static GalleryConstract.View proxyProvideView(GalleryModule instance) {
    return instance.provideView();
  }
}
