/*
 * Dagger factory that asks a CertificationDetailModule for the detail screen's view; get and
 * provideView both return module.provideView() after a null check.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CertificationDetailModule_ProvideViewFactory
    implements Factory {
  private static final boolean $assertionsOff;
  private final CertificationDetailModule module;

  @Override public Object get() {
    return provideView();
  }

  static {
    $assertionsOff = true;
  }

  public CertificationDetailModule_ProvideViewFactory(CertificationDetailModule module) {
    // Never throws, since $assertionsOff is always true.
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  public CertificationDetailContract.View provideView() {
    // A null from the module method throws a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertificationDetailContract.View> create(CertificationDetailModule module) {
    return new CertificationDetailModule_ProvideViewFactory(module);
  }
}
