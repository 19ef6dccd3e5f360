/*
 * Dagger factory that exposes LoginViewModule's view. get() asks the module on every call and
 * rejects a null result, and create wraps a module in a new factory. The module is stored in the
 * factory rather than copied.
 */
package com.evratix.thinksnsplus.modules.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewModule_ProvideViewFactory implements Factory<LoginContract.View> {
  private final LoginViewModule module;

  public LoginViewModule_ProvideViewFactory(LoginViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    // Throws NullPointerException with this message when the module holds a null view, for example
    // when it was constructed with null.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginViewModule module) {
    return new LoginViewModule_ProvideViewFactory(module);
  }

  // Calls the provider method directly, without the null check done in get().
  public static LoginContract.View proxyProvideView(LoginViewModule instance) {
    return instance.provideView();
  }
}
