/*
 * Supplies the InfoDetailsConstract.View held by an InfoDetailsModule: get calls
 * module.provideView() on every call, with no caching, and turns a null result into a
 * NullPointerException with the given message.
 */
package com.evratix.thinksnsplus.modules.information.infodetails;

import app.infodetails.di.InfoDetailsModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InfoDetailsViewFactory implements Factory<InfoDetailsConstract.View> {
  private static final boolean $assertionsOff;

  private final InfoDetailsModule module;

  @Override
  public InfoDetailsConstract.View get() {
    return getView();
  }

  static {
    $assertionsOff = true; }

  public InfoDetailsViewFactory(InfoDetailsModule module) {
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }


  public InfoDetailsConstract.View getView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoDetailsConstract.View> create(InfoDetailsModule module) {
    return new InfoDetailsViewFactory(module);
  }

  /**
   * Proxies {@link InfoDetailsModule#provideView()}.
   */
  public static InfoDetailsConstract.View proxyProvideView(InfoDetailsModule instance) {
    // Unlike getView this takes the module as an argument and skips the null check, so a null view
    // is returned as is.
    return instance.provideView();
  }
}
