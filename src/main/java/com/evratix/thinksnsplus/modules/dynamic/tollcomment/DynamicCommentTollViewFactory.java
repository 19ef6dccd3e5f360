/*
 * Supplies the contract view from a DynamicCommentTollModule, checking on each get() that
 * provideView() did not return null.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicCommentTollViewFactory implements Factory<DynamicCommentTollContract.View> {
  private final DynamicCommentTollModule module;
  
  public DynamicCommentTollViewFactory(DynamicCommentTollModule module) {  assert module != null;
    this.module = module;
  }

  @Override
  public DynamicCommentTollContract.View get() {
    return provideView();
  }

  /**
   * A null from module.provideView() becomes a NullPointerException with the message below.
   */
  public DynamicCommentTollContract.View provideView() {
    return Preconditions.checkNotNull(module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicCommentTollContract.View> create(DynamicCommentTollModule module) {
    return new DynamicCommentTollViewFactory(module);
  }

  /** Proxies {@link DynamicCommentTollModule#provideView()}. */
  public static DynamicCommentTollContract.View proxyProvideView(DynamicCommentTollModule instance) {
    return instance.provideView();
  }
}
