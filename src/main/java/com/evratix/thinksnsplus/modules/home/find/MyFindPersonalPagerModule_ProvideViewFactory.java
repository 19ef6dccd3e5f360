/*
 * Turns MyFindPersonalPagerModule.provideView into a Dagger Factory. Every get() asks the module
 * again and throws a NullPointerException if the view is null, so a module built with a null view
 * fails when a presenter is created, not when the component is built.
 */
package com.evratix.thinksnsplus.modules.home.find;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFindPersonalPagerModule_ProvideViewFactory
    implements Factory<MyFindPersonalPagerContract.View> {
  private final MyFindPersonalPagerModule module;

  public MyFindPersonalPagerModule_ProvideViewFactory(MyFindPersonalPagerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyFindPersonalPagerContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyFindPersonalPagerContract.View> create(MyFindPersonalPagerModule module) {
    return new MyFindPersonalPagerModule_ProvideViewFactory(module);
  }
}
