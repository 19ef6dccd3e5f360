/*
 * Supplies the follow screen's view by calling provideView() on the MyFollowModule it holds, on
 * every get(), with no caching. If the module returns null, it throws a NullPointerException with
 * the @Provides message instead of passing null to the presenter.
 */
package com.evratix.thinksnsplus.modules.q_a.mine.follow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFollowModuleViewFactory
    implements Factory<MyFollowContract.View> {
  private static final boolean assertionsOff;
  private final MyFollowModule module;

  static {
    assertionsOff = true;
  }

  public MyFollowModuleViewFactory(MyFollowModule module) {
    if (!assertionsOff && module == null) {
      throw new AssertionError();
    }
    this.module = module;
  }

  @Override
  public MyFollowContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyFollowContract.View> create(MyFollowModule module) {
    return new MyFollowModuleViewFactory(module);
  }
}
