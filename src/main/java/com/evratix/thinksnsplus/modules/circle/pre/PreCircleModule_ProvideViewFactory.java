/*
 * Supplies PreCircleContract.View by calling the module's provideView; get turns a null result
 * into NullPointerException with this message.
 */
package com.evratix.thinksnsplus.modules.circle.pre;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreCircleModule_ProvideViewFactory implements Factory<PreCircleContract.View> {
  private final PreCircleModule module;

  public PreCircleModule_ProvideViewFactory(PreCircleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PreCircleContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PreCircleContract.View> create(PreCircleModule module) {
    return new PreCircleModule_ProvideViewFactory(module);
  }

  /**
   * Calls the module directly and skips the null check that get performs.
   */
  public static PreCircleContract.View provideView(PreCircleModule instance) {
    return instance.provideView();
  }
}
