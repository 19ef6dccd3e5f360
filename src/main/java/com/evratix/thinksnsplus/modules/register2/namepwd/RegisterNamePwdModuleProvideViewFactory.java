/*
 * Adapts the module's provideView to a Factory: get() calls it on every request and throws
 * NullPointerException with a message if it returns null, so a module built with a null view fails
 * at first use rather than at construction.
 */
package com.evratix.thinksnsplus.modules.register2.namepwd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterNamePwdModuleProvideViewFactory implements Factory<RegisterNamePwdContract.View> {
  private final RegisterNamePwdModule module;

  public RegisterNamePwdModuleProvideViewFactory(RegisterNamePwdModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RegisterNamePwdContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterNamePwdContract.View> create(RegisterNamePwdModule module) {
    return new RegisterNamePwdModuleProvideViewFactory(module);
  }

  /** Proxies {@link RegisterNamePwdModule#provideView()}. */
  public static RegisterNamePwdContract.View proxyProvideView(RegisterNamePwdModule instance) {
    // Unlike get(), this returns the module's view without a null check.
    return instance.provideView();
  }
}
