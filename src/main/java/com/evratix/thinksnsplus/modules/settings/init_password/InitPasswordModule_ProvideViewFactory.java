/*
 * Supplies the InitPasswordContract.View by asking the InitPasswordModule that was given to the
 * component builder.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitPasswordModule_ProvideViewFactory implements Factory<InitPasswordContract.View> {

  private final InitPasswordModule module;

  public InitPasswordModule_ProvideViewFactory(InitPasswordModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Calls module.provideView() on every get() and throws NullPointerException with the given
   * message if it returns null.
   */
  @Override
  public InitPasswordContract.View get() {
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InitPasswordContract.View> create(InitPasswordModule module) {
    return new InitPasswordModule_ProvideViewFactory(module);
  }
}
