/*
 * Supplies the AccountBindContract.View by calling provideView on the held AccountBindModule on
 * every get call, with no caching.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountBindModule_ProvideViewFactory implements Factory<AccountBindContract.View> {
  private final AccountBindModule module;

  public AccountBindModule_ProvideViewFactory(AccountBindModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountBindContract.View get() {
    // A null from provideView becomes a NullPointerException with this message, so consumers never
    // receive a null view.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountBindContract.View> create(AccountBindModule module) {
    return new AccountBindModule_ProvideViewFactory(module);
  }
}
