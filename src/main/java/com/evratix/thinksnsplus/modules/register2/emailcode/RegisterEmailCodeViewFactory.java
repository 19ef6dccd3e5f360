/*
 * Supplies the registration view to the component by calling the module's provideView and
 * rejecting a null result.
 */
package com.evratix.thinksnsplus.modules.register2.emailcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterEmailCodeViewFactory
    implements Factory<RegisterEmailCodeContract.View> {
  private final RegisterEmailCodeModule module;

  /**
   * Keeps a reference to the module; the view itself is read from it on each get.
   */
  public RegisterEmailCodeViewFactory(RegisterEmailCodeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterEmailCodeContract.View get() {
    // A null view makes get throw a NullPointerException with this message, so a null passed to
    // the module's constructor only fails here.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterEmailCodeContract.View> create(RegisterEmailCodeModule module) {
    return new RegisterEmailCodeViewFactory(module);
  }

  /**
   * Calls provideView directly, without the null check that get applies.
   */
  public static RegisterEmailCodeContract.View proxyProvideView(RegisterEmailCodeModule instance) {
    return instance.provideView();
  }
}
