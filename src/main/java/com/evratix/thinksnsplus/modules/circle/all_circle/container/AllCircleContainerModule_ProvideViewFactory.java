/*
 * Wraps an AllCircleContainerModule as a factory for its view. get and createView call provideView
 * and turn a null result into a NullPointerException, while provideViewProxy calls it without that
 * check.
 */
package com.evratix.thinksnsplus.modules.circle.all_circle.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllCircleContainerModule_ProvideViewFactory implements Factory<AllCircleContainerContract.View> {
  private static final boolean $assertionsOff;
  private final AllCircleContainerModule module;

  static {
    $assertionsOff = true;
  }

  @Override
  public AllCircleContainerContract.View get() {
    return createView();
  }

  public AllCircleContainerModule_ProvideViewFactory(AllCircleContainerModule module) {  
    // $assertionsOff is set to true above, so this check never fires; a null module is stored as
    // is and fails only when get first calls provideView on it.
    if (!$assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  public AllCircleContainerContract.View createView() {  
    return Preconditions.checkNotNull(
        module.provideView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllCircleContainerContract.View> create(AllCircleContainerModule module) {  
    return new AllCircleContainerModule_ProvideViewFactory(module);
  }

  public static AllCircleContainerContract.View provideViewProxy(AllCircleContainerModule instance) {
    return instance.provideView();
  }
}
