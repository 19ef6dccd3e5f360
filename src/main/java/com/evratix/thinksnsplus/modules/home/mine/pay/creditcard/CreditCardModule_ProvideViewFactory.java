/*
 * Wraps CreditCardModule.provideView as a Dagger Factory. get() and provideView() return the
 * module's view after checking that it is non-null, while proxyProvideView calls the module
 * directly without that check.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.creditcard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditCardModule_ProvideViewFactory implements Factory<CreditCardContract.View> {

  private final CreditCardModule module;

  public CreditCardModule_ProvideViewFactory(CreditCardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CreditCardContract.View get() {
    return provideView();
  }

  public CreditCardContract.View provideView() {
    // A null view given to CreditCardModule is caught here rather than in the module. It surfaces
    // as a NullPointerException carrying the message below on the first get().
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreditCardContract.View> create(CreditCardModule module) {
    return new CreditCardModule_ProvideViewFactory(module);
  }


  /** Proxies {@link CreditCardModule#provideView()}. */
  public static CreditCardContract.View proxyProvideView(CreditCardModule instance) {
    return instance.provideView();
  }
}
